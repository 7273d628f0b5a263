/*
 * Builds the registration screen: each point from the view model becomes a bullet-styled text row
 * in the points layout, and the register button starts registration through the activity-scoped
 * RegisterViewModel.
 */
package com.melrevia.account.view

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.account.viewmodel.RegisterViewModel
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.setStyle
import com.melrevia.injection.Injectable
import com.melrevia.model.toPx
import com.melrevia.ui.components.DrawableTopLeftTextView
import com.melrevia.ui.components.PrimaryCTAButton
import javax.inject.Inject

class RegisterFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RegisterViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory).get(RegisterViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_register, container, false)
        // If the inflated layout has no R.id.points view, no rows are added and the view is still
        // returned.
        view.findViewById<LinearLayout>(R.id.points)?.let { layout ->
            viewModel.getPoints().forEach {
                layout.addView(DrawableTopLeftTextView(layout.context).apply {
                    setCompoundDrawables(ContextCompat.getDrawable(layout.context, R.drawable.bullet_point), null, null, null)
                    setStyle(R.style.fuse_m_text)
                    // Equal padding on all four sides, 12 converted by toPx; the bullet sits 20
                    // converted by toPx away from the text.
                    12.toPx.let { padding -> setPadding(padding, padding, padding, padding) }
                    compoundDrawablePadding = 20.toPx
                    // Each point is parsed as HTML; API 24 and above passes FROM_HTML_MODE_LEGACY,
                    // older versions use the single-argument fromHtml, which parses the same
                    // legacy way.
                    text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        Html.fromHtml(it)
                    }
                })
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unlike the points lookup, this assumes register_button exists in the layout; if it is
        // missing, this call throws.
        view.findViewById<PrimaryCTAButton>(R.id.register_button).setOnClickListener {
            viewModel.beginRegistration()
        }
    }
}
