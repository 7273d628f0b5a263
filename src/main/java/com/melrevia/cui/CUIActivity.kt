/*
 * Hosts the conversation screen: onCreate inflates the layout and then starts the injected
 * coordinator, which drives the flow with this activity serving as both its navigator and its
 * notifier. The injected fields must be set before onCreate runs. Back presses go to the
 * conversation fragment instead of the default handling.
 */
package com.melrevia.cui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.melrevia.R
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.cui.view.CUIFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class CUIActivity: AppCompatActivity(), HasSupportFragmentInjector, INavigator, INotifier {

    companion object {

        /**
         * SINGLE_TOP with REORDER_TO_FRONT reuses a running instance instead of stacking a new
         * one, so callers must also expect the offset extra on an existing screen.
         */
        fun createIntent(context: Context, offset: Pair<Int, Int>) = Intent(context, CUIActivity::class.java).apply {
            addFlags(
                Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            )
            putExtra("ICON_OFFSET", offset)
        }
    }

    override val contentID: Int = R.id.content

    override val ctx: AppCompatActivity
        get() = this

    override val anchorID: Int
        get() = 0

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var coordinator: ICoordinator


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cui)
        // Uses the lateinit coordinator, so it fails unless injection has already happened.
        coordinator.start()
    }

    /**
     * Never calls super, so Back never closes the activity by itself. If the fragment is missing
     * or is not a CUIFragment, the press does nothing.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.cui_fragment)
        if(fragment is CUIFragment) {
            fragment.finishConversation()
        }
    }

    /**
     * Fragments hosted here get their injector from this, which serves the subcomponents that
     * CUIModule contributes.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector
}
