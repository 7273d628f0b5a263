/*
 * Hosts the navigation activity's bottom-navigation layout, wiring the toolbar, search view,
 * basket badge and bottom bar to a shared NavigationViewModel. Lifecycle callbacks drive setup:
 * ON_CREATE inflates the layout, obtains the view model, configures views, installs listeners and
 * starts observers, in that order, and ON_RESUME refreshes the basket count. After each back-stack
 * change, the primary navigation fragment decides the search state, bottom-bar visibility, checked
 * menu item and toolbar navigation icon. Back presses go first to the primary fragment, then to
 * the back stack.
 */
package com.melrevia.navigation.behaviour

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.melrevia.R
import com.melrevia.account.repository.UserDetails
import com.melrevia.base.view.IFragmentControls
import com.melrevia.extensions.ToolbarModel
import com.melrevia.navigation.NavigationActivity
import com.melrevia.navigation.events.ToolbarEvent
import com.melrevia.navigation.events.sendToolbarEvent
import com.melrevia.navigation.view.DeviceInfoPopupSheet
import com.melrevia.navigation.viewmodel.NavigationViewModel
import com.melrevia.onboarding.view.OnBoardingFragment
import com.melrevia.promo.view.PromoFragment
import com.melrevia.search.view.SearchSuggestionsFragment
import com.melrevia.search.view.SearchView
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.ui.components.CounterView
import com.melrevia.ui.components.MultiTapDetector
import kotlinx.coroutines.launch

/**
 * Registers itself as a lifecycle observer on construction, so the annotated onCreate and onResume
 * run with the activity's lifecycle.
 */
class BottomNavigationBehaviour(val activity: NavigationActivity) : INavigationBehaviour {

    /**
     * Looked up lazily because the view exists only after onCreate has set the content view.
     */
    internal val bottomNavigation: BottomNavigationView by lazy({ activity.findViewById<BottomNavigationView>(R.id.bottom_nav) })
    /**
     * Progress 1.0 draws the drawable in its arrow form; it is reused as the toolbar back icon.
     */
    private val arrowDrawable = DrawerArrowDrawable(activity).apply { progress = 1.0f }

    init {
        activity.lifecycle.addObserver(this)
    }

    internal lateinit var viewModel: NavigationViewModel
    private lateinit var basketBadge: CounterView
    internal lateinit var searchView: SearchView

    override val ctx: AppCompatActivity
        get() {
            return activity
        }

    override val anchorID: Int
        get() {
            return R.id.bottom_nav
        }

    override val contentID: Int
        get() {
            return R.id.content
        }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {

        // Must come first: configureView and the lazy bottomNavigation find their views in this
        // layout.
        activity.setContentView(R.layout.activity_bottom_navigation)

        viewModel = ViewModelProvider(activity, activity.viewModelFactory)
                .get(NavigationViewModel::class.java)

        // configureView must run before configureNavigation, because the back-stack listener
        // writes to searchView and syncNavigationBars reads toolbar, both lateinit fields that
        // configureView assigns.
        configureView()
        configureNavigation()
        attachObservers()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Runs on every resume, so the badge catches basket changes made while the activity was in
        // the background.
        viewModel.checkBasketCount()
    }

    override fun receivedIntent(intent: Intent) {
        // Only the intent's data URI is forwarded, as a string; intents without data are ignored.
        intent.data?.toString()?.let { viewModel.receivedIntent(it) }
    }

    override fun onBackPressed(): Boolean {
        // The toolbar back event is sent on every call, whether or not anything below handles the
        // press.
        activity.eventSender.sendToolbarEvent(ToolbarEvent.BACK_SELECTED)

        with(activity.supportFragmentManager) {
            // The primary fragment gets the first chance to consume the press; a null or
            // non-IFragmentControls fragment falls through.
            if (primaryNavigationFragment.let { (it as? IFragmentControls)?.onBackPressed() == true }) {
                return true
            }

            if (backStackEntryCount > 0) {
                activity.supportFragmentManager.popBackStack()

                return true
            }
        }
        // False leaves the press to the activity's default handling.
        return false
    }

    private fun configureView() {
        val inflater = LayoutInflater.from(activity)

        // Setup Basket badge
        basketBadge = inflater.inflate(R.layout.bottom_navigation_menu_counter, null) as CounterView

        (((bottomNavigation.getChildAt(0) as? BottomNavigationMenuView))
                ?.getChildAt(4) as? BottomNavigationItemView)?.addView(basketBadge)

        //Setup Toolbar
        activity.findViewById<Toolbar>(uk.co.very.myvery.R.id.toolbar)
                .apply {
                    setNavigationOnClickListener {
                        activity.onBackPressed()
                    }
                    MultiTapDetector(this, 7) { _: Int, didTap: Boolean ->
                        if (didTap) {
                            activity.presentDialog(DeviceInfoPopupSheet(), "Device information Pop-Up Sheet")
                        }
                    }

                    // Assigned here so that setTitle and syncNavigationBars can use it; calling
                    // them before onCreate throws because the field is still uninitialised.
                    toolbar = this
                }

        // Setup Search View
        activity.findViewById<SearchView>(R.id.search_view).apply {
            // Starts with no search affordance; the back-stack listener sets the real state after
            // navigation.
            state = SearchView.State.NONE

            setOnClickListener {
                // Only a SEARCHABLE view reacts; moving to SEARCHING before notifying the view
                // model means repeated clicks trigger no further searches.
                if (state == SearchView.State.SEARCHABLE) {
                    state = SearchView.State.SEARCHING
                    viewModel.selectedSearch()
                }
            }

            searchView = this
        }
    }

    lateinit var toolbar: Toolbar

    private fun configureNavigation(): FragmentManager {
        bottomNavigation.setOnNavigationItemSelectedListener {
            // Returning true lets the bar show the tapped item as selected, while the view model
            // decides the navigation.
            viewModel.selectedNavigation(it.itemId)
            true
        }

        with(activity.supportFragmentManager) {
            addOnBackStackChangedListener {
                activity.lifecycleScope.launch {
                    activity.errorReporter.navigated()
                }

                // For example, a DepartmentsFragment shows the bar and makes search tappable,
                // SearchSuggestionsFragment hides the bar while searching, and anything else shows
                // the bar with no search.
                searchView.state = when (primaryNavigationFragment) {
                    is DepartmentsFragment -> {
                        bottomNavigation.visibility = View.VISIBLE
                        SearchView.State.SEARCHABLE
                    }

                    is SearchSuggestionsFragment -> {
                        bottomNavigation.visibility = View.GONE
                        SearchView.State.SEARCHING
                    }

                    else -> {
                        bottomNavigation.visibility = View.VISIBLE
                        SearchView.State.NONE
                    }
                }

                syncNavigationBars()
            }

            return this
        }
    }

    private fun syncNavigationBars(canBack: Boolean = false): FragmentManager {
        with(activity.supportFragmentManager) {
            // Fragment tags are read as menu item ids; a non-numeric tag throws
            // NumberFormatException and yields null, as does a numeric id absent from the menu.
            val selectedItem = primaryNavigationFragment?.tag?.let {
                try {
                    bottomNavigation.menu.findItem(it.toInt())
                } catch (exception: NumberFormatException) {
                    null
                }
            }
            // A fragment counts as root when its tag matches a bottom-bar item or it is one of the
            // three listed types.
            val isRootFragment = selectedItem != null
                    || primaryNavigationFragment is SearchSuggestionsFragment
                    || primaryNavigationFragment is OnBoardingFragment
                    || primaryNavigationFragment is PromoFragment

            selectedItem?.isChecked = true

            // For example, a root fragment shows no icon unless canBack is true, as when web
            // content can go back.
            toolbar.navigationIcon =
                    if (!isRootFragment || canBack) arrowDrawable else null

            return this
        }
    }

    private fun attachObservers() {
        viewModel.apply {
            user.observe(activity, Observer<UserDetails?> {
            })

            basketCount.observe(activity, Observer<Int> {
                // Keeps the basket badge number in step with the view model's count.
                basketBadge.number = it
            })
        }
    }

    override fun setTitle(title: String) {
        toolbar.title = title
    }

    override fun setToolbarAction(action: ToolbarModel.Action) {
    }

    override fun webNavigation(canBack: Boolean) {
        syncNavigationBars(canBack)
    }

}
