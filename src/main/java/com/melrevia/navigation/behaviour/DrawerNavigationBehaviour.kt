/*
 * Follows the activity's lifecycle. onCreate inflates the drawer layout and wires the toolbar, the
 * drawer toggle, the drawer item listener and the back stack listener. attachObservers then binds
 * the header, the sign in and sign out items and the basket title to the view model's LiveData.
 * Back stack changes and webNavigation both feed syncNavigation. onBackPressed tries the drawer,
 * then the primary fragment, then the back stack.
 */
package com.melrevia.navigation.behaviour

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationView
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.ToolbarModel
import com.melrevia.navigation.NavigationActivity
import com.melrevia.navigation.events.ToolbarEvent
import com.melrevia.navigation.events.sendToolbarEvent
import com.melrevia.navigation.view.DeviceInfoPopupSheet
import com.melrevia.navigation.view.DrawerIconToggle
import com.melrevia.navigation.viewmodel.DrawerNavigationViewModel
import com.melrevia.ui.components.MultiTapDetector
import kotlinx.coroutines.launch

/**
 * Navigation through a side drawer: the screens, sign in or out and the header banner are in the
 * drawer; the toolbar icon opens it on a top screen and goes back elsewhere.
 */
class DrawerNavigationBehaviour(val activity: NavigationActivity) : INavigationBehaviour {

    /**
     * The observer is added at construction. A lifecycle registry replays events an observer
     * missed, so onCreate still runs when the behaviour is created after the activity has reached
     * CREATED.
     */
    init {
        activity.lifecycle.addObserver(this)
    }

    /**
     * Set only in onCreate, so calling receivedIntent or onBackPressed before then throws on an
     * uninitialised property.
     */
    internal lateinit var viewModel: DrawerNavigationViewModel
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navigationView: NavigationView
    private lateinit var drawerToggle: DrawerIconToggle
    lateinit var toolbar: Toolbar

    override val ctx: AppCompatActivity
        get() = activity

    override val anchorID: Int
        get() = R.id.content

    override val contentID: Int
        get() = R.id.content

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        activity.setContentView(R.layout.activity_drawer_navigation)

        viewModel = ViewModelProvider(activity, activity.viewModelFactory)
                .get(DrawerNavigationViewModel::class.java)

        drawerLayout = activity.findViewById(R.id.drawer_layout)
        navigationView = activity.findViewById(R.id.navigation_view)
        toolbar = activity.findViewById<Toolbar>(R.id.toolbar).apply {
            // Seven taps on the toolbar open the device information sheet.
            MultiTapDetector(this, 7) { _: Int, didTap: Boolean ->
                if (didTap) {
                    activity.presentDialog(DeviceInfoPopupSheet(), DeviceInfoPopupSheet.TAG)
                }
            }
        }
        drawerToggle = DrawerIconToggle(toolbar, drawerLayout, R.string.drawer_open, R.string.drawer_close, R.string.navigate_up) {
            activity.onBackPressed()
        }
        drawerLayout.addDrawerListener(drawerToggle)
        drawerToggle.syncState()

        // The drawer closes before any item is acted on. The listener returns true, so the tapped
        // item is shown as selected.
        navigationView.setNavigationItemSelectedListener { item ->
            drawerLayout.closeDrawer(GravityCompat.START)
            when (item.itemId) {
                R.id.sign_in -> viewModel.signIn()
                R.id.sign_out -> viewModel.signOut()
                else -> viewModel.selectedNavigation(item.itemId)
            }
            true
        }

        // Each back stack change reports navigation to errorReporter in a coroutine on the
        // activity's lifecycle scope. It then syncs the checked item and the icon with the new
        // primary fragment.
        activity.supportFragmentManager.addOnBackStackChangedListener {
            activity.lifecycleScope.launch {
                activity.errorReporter.navigated()
            }
            syncNavigation()
        }

        attachObservers()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume, so the basket count is requested again each time the activity
        // comes back to the front.
        viewModel.checkBasketCount()
    }

    private fun attachObservers() {
        val header = navigationView.getHeaderView(0)
        // The header date is read once here and is not updated later by this class.
        header.findViewById<TextView>(R.id.nav_header_date).text = viewModel.date

        viewModel.navHeaderBanner.observe(activity) { banner ->
            header.findViewById<ImageView>(R.id.nav_header_banner).apply {
                // A null banner hides the image. A non-null banner also replaces the click
                // listener, so a tap closes the drawer and opens the link of the latest banner.
                visibility = if (banner == null) View.GONE else View.VISIBLE
                banner?.let {
                    contentDescription = it.contentDescription
                    activity.assetLoader.loadImage(this, it.imageURL)
                    setOnClickListener { _ ->
                        drawerLayout.closeDrawer(GravityCompat.START)
                        viewModel.navigateToHeaderLink(it)
                    }
                }
            }
        }

        // Exactly one of sign in and sign out is visible: sign in shows when there is no user.
        viewModel.user.observe(activity) { user ->
            navigationView.menu.findItem(R.id.sign_in).isVisible = user == null
            navigationView.menu.findItem(R.id.sign_out).isVisible = user != null
        }

        val basketItem = navigationView.menu.findItem(R.id.basket)
        // The original title is captured once so counts never pile up. With the title Basket, a
        // count of 3 shows Basket (3), and a later count of 0 shows Basket again.
        val basketTitle = basketItem.title
        viewModel.basketCount.observe(activity) { count ->
            basketItem.title = if (count > 0) "$basketTitle ($count)" else basketTitle
        }
    }

    /**
     * A screen whose tag is a drawer item's id is a top screen: its item is checked and the
     * toolbar icon opens the drawer, unless web content can go back.
     */
    private fun syncNavigation(canBack: Boolean = false) {
        // A fragment counts as a top screen only if its tag parses as an Int and matches a menu
        // item. A tag such as a class name gives null, which leaves the previously checked item as
        // it was and puts the icon in back mode.
        val selectedItem = activity.supportFragmentManager.primaryNavigationFragment?.tag?.toIntOrNull()
                ?.let { navigationView.menu.findItem(it) }
        selectedItem?.isChecked = true
        drawerToggle.isRootView = selectedItem != null && !canBack
    }

    override fun receivedIntent(intent: Intent) {
        intent.data?.toString()?.let { viewModel.receivedIntent(it) }
    }

    override fun onConfigurationChanged() {
        drawerToggle.syncState()
    }

    override fun onBackPressed(): Boolean {
        // The toolbar back event is sent on every press, before checking whether anything handles
        // it.
        activity.eventSender.sendToolbarEvent(ToolbarEvent.BACK_SELECTED)

        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START)
            return true
        }

        with(activity.supportFragmentManager) {
            // The primary fragment goes first if it implements IFragmentControls; if it returns
            // true, the press is handled. Otherwise one back stack entry is popped, and returning
            // false leaves the press to the caller.
            if ((primaryNavigationFragment as? IFragmentControls)?.onBackPressed() == true) {
                return true
            }

            if (backStackEntryCount > 0) {
                popBackStack()
                return true
            }
        }
        return false
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun setToolbarAction(action: ToolbarModel.Action) {
    }

    override fun webNavigation(canBack: Boolean) {
        syncNavigation(canBack)
    }
}
