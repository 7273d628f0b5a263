/*
 * Builds a home screen from a view model's state: a swipeable banner carousel with a page
 * indicator, up to three feature cards, a horizontal product list and an optional footer. onCreate
 * gets the view model through the injected factory. onCreateView wires the adapters and the
 * footer. onViewCreated then observes state, so Loading hides the view and Content fills the
 * adapters and feature slots. Each banner, feature, product or footer tap goes to the view model,
 * and banner, feature and product taps are also tracked first. onResume sets the title, requests
 * content only when none is shown, and reports the page view.
 */
package com.melrevia.home.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.extensions.setTitle
import com.melrevia.home.model.Card
import com.melrevia.home.model.HomeContent
import com.melrevia.home.viewmodel.HomeViewModel
import com.melrevia.injection.Injectable
import com.melrevia.tracking.ITrackingController
import com.melrevia.ui.components.LegacyNativeFooter
import com.melrevia.ui.components.LegacyPageIndicator
import com.melrevia.ui.components.SDTextView
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import java.util.Locale
import javax.inject.Inject

/**
 * onCreate reads viewModelFactory, so the injected fields must be set before it runs.
 */
class HomeFragment : Fragment(), IFragmentControls, Injectable {
    private lateinit var viewModel: HomeViewModel
    private lateinit var bannerAdapter: LegacyBannerAdapter
    private lateinit var productAdapter: ProductAdapter

    @Inject
    lateinit var trackingController: ITrackingController
    @Inject
    lateinit var assetLoader: INetworkAssetLoader
    @Inject
    lateinit var eventSender: IEventSender
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment through the provider, so the same view model and its state
        // outlive a recreated view.
        viewModel = ViewModelProvider(this, viewModelFactory).get(HomeViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Both adapters are rebuilt with each view; displayContent relies on them being set, which
        // holds because state is only observed from onViewCreated.
        bannerAdapter = LegacyBannerAdapter(assetLoader)
        view.findViewById<ViewPager2>(R.id.carousel_holder)?.also {
            it.adapter = bannerAdapter
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Keeps the indicator's spoken description in step with the page now shown.
                    setPageIndicatorDescription()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // A released drag, and also a programmatic smooth scroll, passes through
                    // SETTLING, so each such move is tracked once.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                        trackingController.trackEvent("Real Estate", "Banner", "Swipe")
                    }
                }
            })
            view.findViewById<LegacyPageIndicator>(R.id.pager_indicator).setViewPager(it)
        }
        productAdapter = ProductAdapter(assetLoader)
        view.findViewById<RecyclerView>(R.id.product_recyclerview)?.also {
            it.setHasFixedSize(true)
            it.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            // The gap between product items is the half_home_spacing dimension, in pixels.
            it.addItemDecoration(SpaceItemDecoration(
                    it.resources.getDimensionPixelSize(R.dimen.half_home_spacing)))
            it.adapter = productAdapter
        }

        // Footer data is read once, when the view is created; empty data sets GONE so the footer
        // takes no space, and taps go to selectedFooter.
        view.findViewById<LegacyNativeFooter>(R.id.native_footer)?.also { footer ->
            footer.visibility = if (viewModel.footerData.isNotEmpty()) {
                footer.setFooterData(viewModel.footerData) { viewModel.selectedFooter(it) }
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        return view
    }

    private fun displayContent(viewData: HomeContent) {
        // Undoes the invisibility set while the state was Loading.
        view?.let { it.isVisible = true }

        val carouselCards = viewData.carouselCards
        // Runs before the new cards are set, so it counts the items the adapter held at that
        // moment.
        setPageIndicatorDescription()

        bannerAdapter.also {
            // The tracked action uses a 1-based position: a tap on position 0 is sent as "Banner -
            // 1".
            it.changeCards(carouselCards.cards) { card, position ->
                trackingController.trackEvent(
                        category = "Real Estate",
                        action = "Banner - ${position + 1}",
                        label = card.title
                )
                viewModel.selectedBanner(card)
            }
        }

        val featureCards = viewData.featureCards
        // Slots are filled in order from the first three cards. Cards past the third are ignored,
        // and a slot with no card keeps what it showed before; for example, two cards fill
        // feature_one and feature_two and leave feature_three untouched.
        if (featureCards.cards.isNotEmpty()) {
            view?.findViewById<FeatureView>(R.id.feature_one)?.setCard(
                    card = featureCards.cards[0],
                    assetLoader = assetLoader,
                    callback = ::featureCardSelected
            )
        }
        if (featureCards.cards.size > 1) {
            view?.findViewById<FeatureView>(R.id.feature_two)?.setCard(
                    card = featureCards.cards[1],
                    assetLoader = assetLoader,
                    callback = ::featureCardSelected
            )
        }
        if (featureCards.cards.size > 2) {
            view?.findViewById<FeatureView>(R.id.feature_three)?.setCard(
                    card = featureCards.cards[2],
                    assetLoader = assetLoader,
                    callback = ::featureCardSelected
            )
        }

        val productCards = viewData.productCards
        // A non-blank override title wins; otherwise the list name is uppercased in the default
        // locale, so "picks" becomes "PICKS".
        view?.findViewById<SDTextView>(R.id.products_title)?.text =
                viewModel.overrides.suggestionsTitle.ifBlank {
                    productCards.name.uppercase(Locale.getDefault())
                }

        productAdapter.changeCards(productCards.cards) { card, position ->
            trackingController.trackEvent(
                    category = "UX",
                    action = "Carousel - ${position + 1}",
                    label = card.title
            )
            viewModel.selectedProduct(card)
        }
    }

    /**
     * Shared by all three feature slots: tracks the tap, then forwards the card.
     */
    private fun featureCardSelected(card: Card) {
        trackingController.trackEvent(
                category = "Real Estate",
                action = "Feature Cards",
                label = card.title
        )
        viewModel.selectedFeature(card)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifecycle, so updates stop when the view is destroyed and the next
        // view registers its own observer.
        viewModel.state.observe(viewLifecycleOwner, object : Observer<HomeViewModel.State> {
            override fun onChanged(state: HomeViewModel.State) {
                when (state) {
                    is HomeViewModel.State.Loading -> {
                        view.isInvisible = true
                    }
                    is HomeViewModel.State.Content -> {
                        displayContent(state.viewData)
                    }
                }
            }
        })

        // Waits for the first layout pass, when the carousel's measured width is known.
        view.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                if (view.viewTreeObserver.isAlive) {
                    // Removed first, because setting new layout params causes another layout that
                    // would otherwise call back again.
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
                val carousel: ViewPager2 = view.findViewById(R.id.carousel_holder)
                val existingCarousel: ViewPager2 = view.findViewById(R.id.carousel_holder)
                // Carousel height follows its width in a 384:208 ratio
                val heightScale: Float = 208f / 384f
                // For example, a width of 1080 px gives a height of 585 px.
                val heightSpec: Int = (existingCarousel.measuredWidth * heightScale).toInt()
                carousel.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, heightSpec)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume.
        setTitle(viewModel.screenTitle)
        refreshContent()

        viewModel.analyticsTag.also {
            // Locale.ROOT keeps the uppercased tag the same on any device language, while the
            // screen view event gets the tag unchanged.
            trackingController.trackPageNavigation("Zone", it.uppercase(Locale.ROOT))
            eventSender.sendNavigationEvent(NavigationEvents.screenView(it, requireActivity()))
        }
    }

    override fun refreshContent() {
        // A screen that already shows content is left as it is when the user returns; Loading or
        // no value yet triggers a load.
        if (viewModel.state.value !is HomeViewModel.State.Content) {
            viewModel.refreshContent()
        }
    }

    override fun resetFragment() {
        super.resetFragment()
        // Unlike refreshContent, this reloads even when content is shown, then scrolls back to the
        // top.
        viewModel.refreshContent()
        view?.findViewById<NestedScrollView>(uk.co.very.myvery.R.id.scroll_view)?.let {
            it.smoothScrollTo(0, 0)
        }
    }

    private fun setPageIndicatorDescription() {
        view
                ?.findViewById<ViewPager2>(R.id.carousel_holder)
                ?.let {
                    // With currentItem 0 and five items, this reads "page 1 of 5".
                    val description = String.format(Locale.UK, "page %d of %d",
                            it.currentItem + 1,
                            it.adapter?.itemCount)
                    view
                            ?.findViewById<LegacyPageIndicator>(R.id.pager_indicator)
                            ?.run {
                                contentDescription = description
                            }
                }
    }
}
