/*
 * Builds the home screen from a configurable list of sections, then binds banners, product picks,
 * greeting text and footer to data from HomeScreenViewModel. onCreate gets the view model, and
 * onCreateView inflates one layout per enabled section in list order. It then finds the banner,
 * product and footer components inside whatever was inflated and wires click and swipe tracking.
 * onViewCreated starts LiveData observers that push view-model data into those components, and
 * onResume and resetFragment ask the view model to reload. The primary-navigation flag is shared
 * state that controls banner video playback.
 */
package com.melrevia.homescreen.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.configuration.model.HomeScreenLayout
import com.melrevia.configuration.model.HomeScreenSingleElement
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.extensions.displayMetrics
import com.melrevia.extensions.setTitle
import com.melrevia.home.events.BannerGroupEvent
import com.melrevia.home.events.sendBannerEvent
import com.melrevia.homescreen.viewmodel.HomeScreenViewModel
import com.melrevia.homescreen.viewmodel.LoginState
import com.melrevia.injection.Injectable
import com.melrevia.products.view.adapters.ProductSummaryAdapter
import com.melrevia.products.view.components.ProductSummaryComponent
import com.melrevia.tracking.ITrackingController
import com.melrevia.ui.components.NativeFooter
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [HomeScreenFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class HomeScreenFragment : Fragment(), IFragmentControls, Injectable {

    @Inject
    lateinit var eventSender: IEventSender

    @Inject
    lateinit var assetLoader: INetworkAssetLoader

    @Inject
    lateinit var trackingController: ITrackingController

    /**
     * Holds the last primary-navigation state so a banner component built later in onCreateView
     * can be told whether to play videos, even if the change arrived before the view existed.
     */
    private var primary: Boolean = false

    private var bannersGroupAdapter: BannerGroupAdapter? = null

    private var bannerGroupComponent: BannerGroupComponent? = null

    private var productsTitle: TextView? = null

    private var productRecommendationsAdapter: ProductSummaryAdapter? = null

    private var productRecommendationComponent: ProductSummaryComponent? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: HomeScreenViewModel

    private var currentLayout: HomeScreenLayout = defaultHomeScreenLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads the layout, footer data and callbacks from
        // this view model.
        viewModel = ViewModelProvider(this, viewModelFactory)[HomeScreenViewModel::class.java]
    }

    override fun onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment: Boolean) {
        super.onPrimaryNavigationFragmentChanged(isPrimaryNavigationFragment)
        primary = isPrimaryNavigationFragment
        bannerGroupComponent?.shouldPlayVideos(isPrimaryNavigationFragment)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home_screen, container, false)

        // When the view model has no configured layout, the built-in list of every known section
        // is used.
        val layout = viewModel.layout ?: defaultHomeScreenLayout

        currentLayout = layout

        // Each enabled section is appended to the container in list order, so the list order is
        // the on-screen order. Ids with no entry in viewComponentMap are skipped. Passing a root
        // without attachToRoot attaches each inflated layout to that container.
        layout.sections.filter { it.isOn }.forEach {
            viewComponentMap[it.id]?.let { template ->
                inflater.inflate(
                    template,
                    view.findViewById(R.id.home_screen_container_layout)
                )
            }
        }

        productsTitle = view.findViewById(R.id.top_picks_text)
        // Is null when the top_picks section was not inflated, and later observers then do nothing
        // through the safe calls.
        productRecommendationComponent = view.findViewById<ProductSummaryComponent>(R.id.products_recycler_view)?.apply {
            // The existing adapter field is handed in and overwritten with the returned one.
            // Positions are zero-based, so a tap on the first item of group "X" tracks "Product -
            // X - 1".
            productRecommendationsAdapter = initialiseAdapter(productRecommendationsAdapter, assetLoader) { group, product, position ->
                viewModel.navigateToProduct(product)
                trackingController.trackEvent("Real Estate", "Product - $group - ${position + 1}", product.brand)
            }
            configureInteractions { group ->
                trackingController.trackEvent("Real Estate", "Product - $group", "Swipe")
            }
            (adapter as? ProductSummaryAdapter)?.submitList(emptyList())
        }

        bannerGroupComponent = view.findViewById<BannerGroupComponent>(R.id.home_banner_group)?.apply {
            bannersGroupAdapter = initialiseAdapter(bannersGroupAdapter, assetLoader) { group, banner, position ->
                viewModel.selectBanner(banner)
                // Banners with a video URL get a "Video Banner" label. All others get a plain
                // "Banner" label with the same group and 1-based position.
                if (banner.videoUrl.isNotEmpty()) {
                    eventSender.sendBannerEvent(BannerGroupEvent.bannerEvent("Video Banner - $group - ${position + 1}", banner.tracking))
                } else {
                    eventSender.sendBannerEvent(BannerGroupEvent.bannerEvent("Banner - $group - ${position + 1}", banner.tracking))
                }
            }
            configureInteractions { group ->
                eventSender.sendBannerEvent(BannerGroupEvent.bannerSwipeEvent("Banner - $group"))
            }
            // Applies the state saved in primary, because onPrimaryNavigationFragmentChanged may
            // have run while this component was still null.
            shouldPlayVideos(primary)
        }
        view.findViewById<NativeFooter>(uk.co.very.myvery.R.id.native_footer)?.apply {
            setFooterData(viewModel.footerData) { footerData ->
                viewModel.presentFooter(footerData)
                trackingController.trackEvent("Real Estate", "Footer", footerData.label)
            }
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeSessionState(view)
        observeBanners()
        observeProducts()
        // Sizes the banner area from the screen metrics. When the fragment has no activity, the
        // height is left unchanged.
        activity?.displayMetrics()?.let {
            bannerGroupComponent?.setLayoutHeight(it)
        }
    }

    override fun onResume() {
        super.onResume()
        // Sends a screen-view event on every resume, then reloads the content and sets the title.
        eventSender.sendNavigationEvent(NavigationEvents.screenView(viewModel.analyticsTag, requireActivity()))
        refreshContent()
        setTitle(viewModel.title)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the banner adapter in onDestroy rather than with the view. This matches keeping
        // the adapter in a field that onCreateView passes back into initialiseAdapter.
        bannersGroupAdapter?.release()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun refreshContent() {
        super.refreshContent()
        viewModel.refreshContent()
    }

    /**
     * Reloads the data like refreshContent and also scrolls the page back to the top.
     */
    override fun resetFragment() {
        super.resetFragment()
        viewModel.refreshContent()
        view?.apply {
            findViewById<NestedScrollView>(uk.co.very.myvery.R.id.scroll_view)?.smoothScrollTo(0, 0)
        }
    }

    private fun observeSessionState(view: View) {
        // Bound to viewLifecycleOwner so updates stop when the view is destroyed. The texts and
        // click listener are set again on each emission.
        viewModel.loginState.observe(viewLifecycleOwner) { state ->
            when (state) {
                is LoginState.Known -> {
                    view.findViewById<TextView>(R.id.welcome_message_text)?.text =
                        resources.getString(R.string.home_screen_known_customer, state.name)
                    view.findViewById<TextView>(R.id.account_link_title)?.text =
                        resources.getString(R.string.home_screen_account_link_title_known)
                }
                is LoginState.Anonymous -> {
                    view.findViewById<TextView>(R.id.welcome_message_text)?.text =
                        resources.getString(R.string.home_screen_unknown_customer, resources.getString(R.string.app_name).split(" ").first())
                    view.findViewById<TextView>(R.id.account_link_title)?.text =
                        resources.getString(R.string.home_screen_account_link_title_unknown)
                }
            }
            // The account area opens the account screen whether the user is known or anonymous.
            view.findViewById<LinearLayout>(R.id.account_link_area)?.setOnClickListener {
                viewModel.navigateToAccount()
            }
        }
    }

    private fun observeBanners() {
        viewModel.banners.observe(viewLifecycleOwner) {
            // Only the first banner group is shown. An empty list passes null to the component.
            bannerGroupComponent?.setData(it.firstOrNull())
        }
    }

    private fun observeProducts() {
        viewModel.products.observe(viewLifecycleOwner) {
            productRecommendationComponent?.apply {
                // Only the first product group is shown. When a group exists, the title uses a
                // non-blank override. A null or blank override, such as "  ", falls back to the
                // group name.
                setData(it.firstOrNull()?.also { group ->
                    productsTitle?.text = viewModel.overrides.suggestionsTitle?.let { t ->
                        if (t.isNotBlank()) {
                            t
                        } else {
                            group.name
                        }
                    } ?: group.name
                })
            }
        }
    }

    companion object {
        /**
         * Maps section ids from the layout to the layouts inflated for them. Ids missing here
         * produce no view.
         */
        private val viewComponentMap = mapOf(
            "prompt" to R.layout.home_screen_prompt_message,
            "promo" to R.layout.home_screen_promo,
            "welcome_message" to R.layout.home_screen_welcome_text,
            "account_link" to R.layout.home_screen_account_link,
            "departments_quick_links" to R.layout.home_screen_department_fragment,
            "trading_banners" to R.layout.home_screen_banners,
            "top_picks" to R.layout.home_screen_suggestions,
            "recently_viewed" to R.layout.home_screen_recently_viewed,
            "footer" to R.layout.home_screen_footer
        )

        /**
         * Lists one element for each of the nine ids in viewComponentMap, in the default display
         * order.
         */
        private val defaultHomeScreenLayout: HomeScreenLayout = HomeScreenLayout().apply {
            sections = listOf(
                HomeScreenSingleElement("prompt"),
                HomeScreenSingleElement("promo"),
                HomeScreenSingleElement("welcome_message"),
                HomeScreenSingleElement("account_link"),
                HomeScreenSingleElement("departments_quick_links"),
                HomeScreenSingleElement("trading_banners"),
                HomeScreenSingleElement("top_picks"),
                HomeScreenSingleElement("recently_viewed"),
                HomeScreenSingleElement("footer")
            )
        }

        /**
         * Creates the fragment with no arguments. Its dependencies are injected, and the view
         * model is created in onCreate.
         */
        fun newInstance(): Fragment {
            return HomeScreenFragment()
        }
    }
}
