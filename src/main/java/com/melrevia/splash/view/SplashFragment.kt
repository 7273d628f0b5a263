/*
 * Builds its view in code, with no layout: a clickable frame in the primary colour with the logo
 * centred. After SPLASH_DURATION it sends SplashScreenComplete to the coordinator. The wait runs
 * in the view lifecycle scope, so if the view is destroyed before the wait ends, the delay is
 * cancelled and the event is never sent. A recreated view starts a full new wait.
 */
package com.melrevia.splash.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melrevia.R
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.injection.Injectable
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The logo over the brand colour, shown over the first screen at start; after a short while it
 * tells the coordinator it is done, which removes it.
 */
class SplashFragment : Fragment(), Injectable {

    @Inject
    lateinit var coordinator: ICoordinator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
            // Taps must not reach the screen underneath while the splash covers it.
            isClickable = true
            // Wrap-content size with centre gravity shows the logo at its drawable's own size, in
            // the middle of the frame.
            addView(ImageView(context).apply { setImageResource(R.drawable.app_logo) },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // delay counts in milliseconds, so SPLASH_DURATION is a wait of two seconds.
            delay(SPLASH_DURATION)
            // Sent at most once per view.
            coordinator.onEvent(NavigationCoordinatorEvent.SplashScreenComplete)
        }
    }

    companion object {
        private const val SPLASH_DURATION = 2000L

        fun newInstance() = SplashFragment()
    }
}
