/*
 * Hosts a banner carousel: a ViewPager2 driven by a BannerGroupAdapter, with a PageIndicator
 * linked to it. initialiseAdapter must run before shouldPlayVideos, configureInteractions or
 * setData, because they use the lateinit adapter and would throw otherwise. The page-change
 * callback keeps the adapter's bannerIndex in step with the selected page. It tells the adapter
 * when focus moves and calls focusSettled once scrolling stops on a new page. setData keeps the
 * group name for click and swipe callbacks and refreshes the list while keeping the current index.
 */
package com.melrevia.homescreen.view

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewpager2.widget.ViewPager2
import com.melrevia.R
import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.model.toPx
import com.melrevia.ui.components.PageIndicator
import com.melrevia.utils.assetloading.INetworkAssetLoader
import java.util.Locale

class BannerGroupComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attributeSet, defStyle) {

    private var groupData: BannerGroup? = null
    private lateinit var bannerGroupAdapter: BannerGroupAdapter
    private lateinit var viewPager: ViewPager2
    private lateinit var pageIndicator: PageIndicator
    /**
     * Set true only when a different page is selected; the idle handler uses it and clears it, so
     * focusSettled fires once per new page.
     */
    private var settleFocus: Boolean = true

    init {
        LayoutInflater.from(context).inflate(R.layout.home_banner_group, this)
        viewPager = findViewById(R.id.banner_holder)
        // Keeps two pages on each side of the current one attached, so nearby banners stay bound
        // while swiping.
        viewPager.offscreenPageLimit = 2
        pageIndicator = findViewById(R.id.banner_indicator)
    }

    fun initialiseAdapter(
        existingAdapter: BannerGroupAdapter?,
        assetLoader: INetworkAssetLoader,
        onClick: (String, BannerContent, Int) -> Unit
    ): BannerGroupAdapter {
        // The new adapter's click lambda reads groupData when the click happens, so it reports the
        // latest group's name, or "" before any setData.
        val baseAdapter = existingAdapter ?: BannerGroupAdapter(context, assetLoader,
            { bannerContent, index ->
                onClick(groupData?.name ?: "", bannerContent, index)
            }
        ).apply {
            submitList(emptyList())
        }
        bannerGroupAdapter = baseAdapter
        viewPager.adapter = baseAdapter
        return bannerGroupAdapter
    }

    fun shouldPlayVideos(shouldPlayVideo: Boolean) {
        bannerGroupAdapter.shouldPlayVideos(shouldPlayVideo)
    }

    fun configureInteractions(onSwipe: (String) -> Unit) {
        viewPager.let {
            pageIndicator.setViewPager(it)
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // Reselecting the current index, for example after a list refresh, sends no
                    // focus change.
                    if (position != bannerGroupAdapter.bannerIndex) {
                        bannerGroupAdapter.focusChanged(
                            position,
                            it.findViewWithTag(position)
                        )
                        bannerGroupAdapter.bannerIndex = position
                        settleFocus = true
                    } else {
                        settleFocus = false
                    }
                    setPageIndicatorDescription()
                }

                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // Settling follows a fling or a release, so it is reported as a swipe with the
                    // group's name.
                    if (state == ViewPager2.SCROLL_STATE_SETTLING) {
                        onSwipe(groupData?.name ?: "")
                    }
                    if (state == ViewPager2.SCROLL_STATE_IDLE && settleFocus) {
                        bannerGroupAdapter.focusSettled()
                        settleFocus = false
                    }
                }
            })
        }
    }

    fun setData(banners: BannerGroup?) {
        // Swiping is disabled for a null or empty group; a null group also leaves the earlier data
        // in place.
        viewPager.isUserInputEnabled = banners?.banners.isNullOrEmpty().not()

        banners?.let {
            groupData = banners
            // Passes the current bannerIndex so the adapter can keep the same position across
            // updates.
            bannerGroupAdapter.changeList(banners.banners, bannerGroupAdapter.bannerIndex)
            setPageIndicatorDescription()
        }
    }

    fun setLayoutHeight(displayMetrics: DisplayMetrics) {
        // For example, a width of 1080 px gives 594, to which CONSTANT_HEIGHT_ADDITION is added
        // after toPx.
        val scaledHeightForRatio = (0.55f * displayMetrics.widthPixels).toInt()
        viewPager.layoutParams = viewPager.layoutParams.apply {
            height = scaledHeightForRatio + CONSTANT_HEIGHT_ADDITION.toPx
        }
    }

    fun setPageIndicatorDescription() {
        // Locale.UK fixes digit formatting; item 0 of 3 reads "page 1 of 3", and a missing adapter
        // prints "null".
        pageIndicator.contentDescription = String.format(
                Locale.UK,
                "page %d of %d",
                viewPager.currentItem + 1,
                viewPager.adapter?.itemCount
        )
    }

    companion object {
        const val CONSTANT_HEIGHT_ADDITION = 120
    }

}
