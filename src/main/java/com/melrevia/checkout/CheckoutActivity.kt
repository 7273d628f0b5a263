/*
 * Hosts the checkout flow in a single activity that is opened through createIntent with a path
 * extra, which onCreate reads and passes to the injected coordinator. The activity manages a
 * toolbar with a close/done menu item and an up arrow that it shows or hides. Back presses go
 * first to the primary navigation fragment when that fragment implements IFragmentControls. The
 * activity also serves as navigator and notifier, so fragments change the title, arrow and menu
 * action through its overrides.
 */
package com.melrevia.checkout

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.melrevia.R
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

class CheckoutActivity: AppCompatActivity(), HasSupportFragmentInjector,
        IToolbarController, INavigator, INotifier {
    companion object {
        const val PATH = "path"

        /**
         * SINGLE_TOP with REORDER_TO_FRONT brings an existing instance forward instead of stacking
         * a second checkout activity on top of it.
         */
        fun createIntent(context: Context, path: String): Intent =
            Intent(context, CheckoutActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)

                putExtra(PATH, path)
            }
    }

    override val ctx: AppCompatActivity
        get() = this
    override val contentID: Int
        get() = R.id.content
    override val anchorID: Int
        get() = 0

    @Inject lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject lateinit var coordinator: ICoordinator

    private lateinit var arrowIcon: DrawerArrowDrawable
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_checkout)
        // The up indicator used by both the back stack listener and webNavigation; progress 1f
        // draws the fully morphed arrow.
        arrowIcon = DrawerArrowDrawable(this).apply {
            setVerticalMirror(true)
            progress = 1f
        }

        // A missing intent, extras or path gives an empty string, so coordinator.start always
        // receives a non-null value.
        val path: String = intent?.extras?.getString(PATH) ?: ""
        coordinator.start(path)

        toolbar = findViewById(uk.co.very.myvery.R.id.toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.inflateMenu(R.menu.modal_bar)
        // Returning true consumes every menu click, but only menu_close is forwarded to
        // selectedMenuItem.
        toolbar.setOnMenuItemClickListener {
            when(it.itemId) {
                R.id.menu_close -> selectedMenuItem(it)
            }
            return@setOnMenuItemClickListener true
        }

        // The icon is recomputed on each back stack change: a count of 2 shows the arrow, and 0
        // removes the icon.
        supportFragmentManager.addOnBackStackChangedListener {
            val upIndicator: Drawable? = if (supportFragmentManager.backStackEntryCount > 0) {
                arrowIcon
            } else null
            toolbar.navigationIcon = upIndicator
        }
    }

    override fun onBackPressed() {
        // A fragment returning true stops the default handling, so the activity neither pops its
        // back stack nor finishes.
        val backEventHandled = when(supportFragmentManager.primaryNavigationFragment) {
            is IFragmentControls -> (supportFragmentManager.primaryNavigationFragment as IFragmentControls).onBackPressed()
            else -> false
        }

        if (!backEventHandled) {
            super.onBackPressed()
        }
    }

    override fun setTitle(title: String) {
        toolbar.setTitle(title)
    }

    /**
     * The icon is hidden only when the stack is empty and web content cannot go back; an empty
     * stack with canGoBack true still shows the arrow. This method and the back stack listener
     * both set navigationIcon, so the later call wins.
     */
    override fun webNavigation(canGoBack: Boolean) {
        val backStackEmpty: Boolean = (supportFragmentManager.backStackEntryCount == 0)
        toolbar.navigationIcon = if (backStackEmpty && !canGoBack) {
            null
        } else {
            arrowIcon
        }
    }

    override fun setToolbarAction(action: ToolbarModel.Action) {
        // If the menu has no close item, the action is ignored and nothing changes.
        val menu: MenuItem = toolbar.menu.findItem(R.id.menu_close) ?: return

        var isVisible = false

        // DONE and CLOSE show the item with their own title, and any other action hides it.
        when(action) {
            ToolbarModel.Action.DONE -> {
                isVisible = true
                menu.setTitle(R.string.done)
            }
            ToolbarModel.Action.CLOSE -> {
                isVisible = true
                menu.setTitle(R.string.close)
            }
            else -> {}
        }

        menu.isVisible = isVisible
    }

    //region HasSupportFragmentInjector

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = dispatchingAndroidInjector

    //endregion
}
