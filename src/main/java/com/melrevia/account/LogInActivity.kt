/*
 * Hosts the log-in flow, whose screens the injected coordinator drives. onCreate either restores
 * the coordinator from saved state or starts it with the redirect from createIntent, then wires up
 * the toolbar. The coordinator changes the title, back arrow and close or done button back through
 * setTitle, webNavigation and setToolbarAction. Back-stack listeners and onBackPressed follow the
 * primary navigation fragment.
 */
package com.melrevia.account

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.account.view.LogInFragment
import com.melrevia.account.viewmodel.LogInViewModel
import com.melrevia.base.view.IFragmentControls
import com.melrevia.coordinator.navigation.ICoordinator
import com.melrevia.coordinator.navigation.INavigator
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.extensions.IToolbarController
import com.melrevia.extensions.ToolbarModel
import com.melrevia.extensions.selectedMenuItem
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * LogIn activity
 * Navigation is handled by the injected coordinator
 * Provides an IToolbarController to allow the coordinator to control the toolbar state
 */
class LogInActivity : AppCompatActivity(),
    INavigator,
    INotifier,
    IToolbarController,
    HasSupportFragmentInjector {

    /**
     * Set in onCreate; setTitle, webNavigation and setToolbarAction would throw if called before
     * it.
     */
    lateinit var toolbar: Toolbar
    private var icon: Drawable? = null

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    override fun supportFragmentInjector() = dispatchingAndroidInjector

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: LogInViewModel

    @Inject
    lateinit var coordinator: ICoordinator
    private lateinit var arrowIcon: DrawerArrowDrawable

    override val ctx: AppCompatActivity get() = this

    override val anchorID: Int = 0
    override val contentID: Int = R.id.content

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_login)
        viewModel = ViewModelProvider(this, viewModelFactory)[LogInViewModel::class.java]

        // A saved state means the coordinator resumes where it was; only a fresh launch starts it,
        // with the redirect from createIntent, or null if the extra is absent.
        savedInstanceState?.let {
            coordinator.onRestoreInstanceState(it)
        } ?: run {
            coordinator.start(intent?.extras?.getString(URL))
        }

        // Progress 1 draws the drawable fully as an arrow; this is the back icon used whenever
        // back navigation is offered.
        arrowIcon = DrawerArrowDrawable(this).apply {
            setVerticalMirror(true)
            progress = 1F
        }
        icon = ContextCompat.getDrawable(this, R.drawable.app_logo)

        toolbar = findViewById(uk.co.very.myvery.R.id.toolbar)
        toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        toolbar.setLogo(R.drawable.app_logo)

        toolbar.inflateMenu(R.menu.modal_bar)
        toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_close -> selectedMenuItem(item)
            }
            return@setOnMenuItemClickListener true
        }

        // The logo shows only while the log-in fragment is the primary navigation fragment, where
        // the title is also cleared; any other fragment removes the logo.
        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            // on the root fragment turn off the navigation icon
            val fragment = supportFragmentManager.primaryNavigationFragment
            if (fragment is LogInFragment) {
                toolbar.title = ""
                toolbar.setLogo(R.drawable.app_logo)
                toolbar.navigationIcon = null
            } else {
                toolbar.setLogo(null)
            }

        })

        supportFragmentManager.addOnBackStackChangedListener(FragmentManager.OnBackStackChangedListener {
            toolbar.navigationIcon = arrowIcon
        })
    }

    /**
     * Gives the coordinator the same bundle it later receives in onRestoreInstanceState.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        coordinator.onSaveInstanceState(outState)
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    /**
     * The arrow needs both a back-capable page and a non-empty back stack: canBack true with 0
     * entries gives no icon, and with 2 entries gives the arrow.
     */
    override fun webNavigation(canBack: Boolean) {
        val isOnRoot: Boolean = supportFragmentManager.backStackEntryCount == 0
        toolbar.navigationIcon = if (canBack && !isOnRoot) arrowIcon else null
    }

    /**
     * DONE and CLOSE show the close item with the matching title; any other action hides it, and
     * nothing changes if the menu lacks the item.
     */
    override fun setToolbarAction(action: ToolbarModel.Action) {
        toolbar.menu.findItem(R.id.menu_close)?.let { item ->
            item.isVisible = when (action) {
                ToolbarModel.Action.DONE -> {
                    item.setTitle(R.string.done)
                    true
                }

                ToolbarModel.Action.CLOSE -> {
                    item.setTitle(R.string.close)
                    true
                }
                else -> false
            }
        }
    }

    /**
     * The primary navigation fragment handles back first; only if it is IFragmentControls and
     * declines does the stack pop, or the activity close when the stack is empty. With no primary
     * fragment nothing happens.
     */
    override fun onBackPressed() {
        supportFragmentManager.primaryNavigationFragment?.let { fragment ->
            if (fragment is IFragmentControls && !fragment.onBackPressed()) {
                if (supportFragmentManager.backStackEntryCount > 0) {
                    supportFragmentManager.popBackStack()
                } else {
                    super.onBackPressed()
                }
            }
        }
    }

    companion object {
        private const val URL = "url"
        /**
         * Builds the launch intent, storing the redirect under the key that onCreate reads when
         * starting the coordinator.
         */
        fun createIntent(context: Context, redirect: String): Intent {
            return Intent(context, LogInActivity::class.java).apply {
                putExtra(URL, redirect)
            }
        }
    }
}
