/*
 * Shows onboarding cards in a ViewPager fed by the view model's item list, moving one page forward
 * per card action and sliding the pager out after the last card before telling the view model it
 * is complete. onCreate gets the view model, onCreateView builds the adapter and finds the pager,
 * and onViewCreated passes in the mode and starts observing items, so pager and adapter exist
 * before any list arrives. A page-change listener drops the item the view model flags in
 * removeItem once the pager has settled on another page. Back presses always return true.
 */
package com.melrevia.onboarding.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.events.NavigationEvents
import com.melrevia.events.sendNavigationEvent
import com.melrevia.injection.Injectable
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.onboarding.viewmodel.OnBoardingMode
import com.melrevia.onboarding.viewmodel.OnBoardingViewModel
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import javax.inject.Inject

class OnBoardingFragment : Fragment(), IFragmentControls, Injectable {
    companion object {

        const val TAG: String = "on_boarding_fragment"
        private const val ARG_MODE = "ARG_MODE"

        /**
         * The mode goes into the arguments bundle, which the fragment keeps across recreation;
         * onViewCreated reads it back.
         */
        fun newInstance(mode: OnBoardingMode): OnBoardingFragment = OnBoardingFragment().apply {
            arguments = bundleOf(ARG_MODE to mode)
        }
    }

    @Inject
    lateinit var assetLoader: INetworkAssetLoader
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var eventSender: IEventSender
    lateinit var pagerAdapter: OnBoardingPagerAdapter
    private lateinit var viewModel: OnBoardingViewModel
    private lateinit var viewPager: ViewPager
    /**
     * Cleared when the view is restored from saved state, so the delayed slide-in plays only on a
     * fresh view.
     */
    private var animateEntry = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModelFactory must already be injected here, since reading an unset lateinit throws.
        viewModel = ViewModelProvider(this, viewModelFactory)[OnBoardingViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_onboarding, container, false).apply {
            pagerAdapter = OnBoardingPagerAdapter(assetLoader)
            viewPager = findViewById(R.id.on_boarding_viewpager)
        }
    }

    override fun onResume() {
        super.onResume()
        eventSender.sendNavigationEvent(NavigationEvents.screenView(viewModel.analyticsTag, requireActivity()))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to NONE when there are no arguments or the stored value is not an
        // OnBoardingMode.
        viewModel.setOnBoardingMode(arguments?.getSerializable(ARG_MODE) as? OnBoardingMode ?: OnBoardingMode.NONE)
        // Tied to the view lifecycle, so updates stop with the view; each emitted list rebinds the
        // whole adapter.
        viewModel.onboardingItems.observe(viewLifecycleOwner, Observer(this::showOnBoardingCards))

        //don't repeat the entry animation when the view is restored from saved state
        if (savedInstanceState != null) {
            animateEntry = false
        }
    }

    fun moveToNextCard() {
        // With 3 cards, page 1 gives 2 < 3 and scrolls to page 2; on page 2, 3 is not below 3, so
        // the exit animation runs instead.
        if (viewPager.currentItem + 1 < pagerAdapter.count) {
            viewPager.setCurrentItem(viewPager.currentItem + 1, true)
        } else {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_onboarding)
            animation.run {
                // Holds the pager in its slid-out position until the view is hidden.
                fillAfter = true
                setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationRepeat(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        // The view may already be gone when the animation ends; the safe call then
                        // skips hiding, but complete still runs.
                        view?.visibility = View.GONE
                        viewModel.complete()
                    }

                    override fun onAnimationStart(animation: Animation) {}
                })
            }
            viewPager.startAnimation(animation)
        }
    }

    /**
     * Removes the given item from the pager, rebinds the adapter
     * and moves back to the previous page.
     */
    private fun removePage(item: OnBoardingItem) {
        // Read before the removal; with the pager on page 3 this lands on page 2 once the adapter
        // is rebound.
        val currentPage = viewPager.currentItem - 1
        pagerAdapter.remove(item)
        // Setting the adapter again makes the pager rebuild its pages from the changed data.
        viewPager.adapter = pagerAdapter
        // Clearing the flag first keeps the listener from removing the same item on a later idle
        // state.
        viewModel.removeItem = null;
        viewPager.setCurrentItem(currentPage)
    }

    //region private functions
    private fun showOnBoardingCards(listOfItems: List<OnBoardingItem>) {
        // An empty list is logged and completes onboarding at once rather than showing an empty
        // pager.
        if (listOfItems.isEmpty()) {
            CrashReporting.logException(Exception("OnBoarding activity launched but no cards to show"))
            viewModel.complete()
            return
        }

        pagerAdapter.apply {
            setActionCallback(object : OnBoardingPagerAdapter.InteractionCallback {
                // Primary records the confirmation in the view model before moving on; secondary
                // only moves on.
                override fun selectPrimary(item: OnBoardingItem) {
                    viewModel.itemConfirmed(item)
                    this@OnBoardingFragment.moveToNextCard()
                }

                override fun selectSecondary(item: OnBoardingItem) {
                    this@OnBoardingFragment.moveToNextCard()
                }
            })
            setData(listOfItems)
        }

        viewPager.adapter = pagerAdapter
        if (animateEntry) {
            val animation = AnimationUtils.loadAnimation(context, R.anim.slide_in_onboarding)
            // Delays the slide-in by one second after it is started.
            animation.startOffset = 1000  // milliseconds
            viewPager.startAnimation(animation)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrollStateChanged(state: Int) {
                //ensure page is only removed after we have swiped away to the next page
                val removeItem = viewModel.removeItem
                // Removal waits for the scroll to go idle on a page showing a different item, so
                // the flagged page is never pulled while visible or mid-swipe.
                if (removeItem != null && state == ViewPager.SCROLL_STATE_IDLE &&
                        removeItem != pagerAdapter.getItem(viewPager.currentItem)) {
                    removePage(removeItem)
                }
            }
        })

    }

    //endregion

    override fun onBackPressed() = true
}
