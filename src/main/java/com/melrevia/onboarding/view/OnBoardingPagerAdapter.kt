/*
 * Supplies onboarding pages to a ViewPager from a list of items. setData or remove replaces that
 * list and refreshes the pager, and instantiateItem then inflates a page and fills in its image,
 * texts and buttons. Button taps go to the callback set by setActionCallback. Because
 * getItemPosition reports every page as gone, each change rebuilds all pages, so position-based
 * content such as the last-card label is recomputed.
 */
package com.melrevia.onboarding.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.melrevia.R
import com.melrevia.onboarding.model.OnBoardingItem
import com.melrevia.ui.components.PrimaryCTAButton
import com.melrevia.utils.assetloading.INetworkAssetLoader

class OnBoardingPagerAdapter(private val assetLoader: INetworkAssetLoader) : PagerAdapter() {
    /**
     * Click handlers read this when tapped, so it can be set after pages already exist; taps do
     * nothing while it is null.
     */
    private var callback: InteractionCallback? = null
    /**
     * Stays null until setData; getCount then reports 0, so no pages are created.
     */
    private var items: List<OnBoardingItem>? = null

    fun setActionCallback(actionCallback: InteractionCallback) {
        this.callback = actionCallback
    }

    fun setData(onBoardingItems: List<OnBoardingItem>) {
        this.items = onBoardingItems
        notifyDataSetChanged()
    }

    fun getItem(i: Int): OnBoardingItem? {
        // Returns null only when no list is set; an index outside a set list throws.
        return items?.get(i)
    }

    fun remove(item: OnBoardingItem) {
        // Builds a new list instead of changing the old one, and drops every element equal to
        // item, so duplicates are removed together.
        items = items?.filter { it != item }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemPosition(`object`: Any): Int {
        // Forces the pager to destroy and rebuild every page on notifyDataSetChanged, since pages
        // bind their data by position.
        return PagerAdapter.POSITION_NONE
    }

    override fun instantiateItem(collection: ViewGroup, position: Int): Any {

        val context = collection.context
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.element_onboarding, collection, false) as ViewGroup
        val item = items?.get(position)
        item?.let {
            val image = layout.findViewById<ImageView>(R.id.on_boarding_image)
            // A valid URL goes to the network loader; otherwise imagePath is ignored and
            // resourceName is looked up as a drawable in this app's package.
            if (URLUtil.isValidUrl(item.imagePath)) {
                assetLoader.loadImage(
                    image,
                    item.imagePath
                ) { requestCreator -> requestCreator.fit() }
            } else {
                val imageId = context.resources.getIdentifier(item.resourceName, "drawable", context.packageName)
                image.setImageResource(imageId)
            }
            val title = layout.findViewById<TextView>(R.id.on_boarding_title_text)
            title.text = item.title
            val description = layout.findViewById<TextView>(R.id.on_boarding_description_text)
            description.text = item.screenDescription
            val primaryCTA = layout.findViewById<PrimaryCTAButton>(R.id.primary_button)
            primaryCTA.setText(item.primaryButtonTitle ?: "")
            // The last page always shows the fixed label: with 3 items, position 2 replaces the
            // item's own primary title.
            if (position == count - 1) {
                primaryCTA.setText(R.string.last_on_boarding_card_text)
            }
            primaryCTA.setOnClickListener { callback?.selectPrimary(item) }
            val secondaryCTA = layout.findViewById<Button>(R.id.secondary_button)
            if (item.secondaryButtonTitle != null) {
                secondaryCTA.text = item.secondaryButtonTitle
                secondaryCTA.visibility = View.VISIBLE
            } else {
                secondaryCTA.visibility = View.GONE
            }
            val emptySpace = layout.findViewById<View>(R.id.space)
            // The spacer is shown and hidden together with the secondary button.
            emptySpace.visibility = secondaryCTA.visibility
            secondaryCTA.setOnClickListener { callback?.selectSecondary(item) }
        }
        // The page view itself is the key object, which lets isViewFromObject match by identity
        // and destroyItem cast it back to a View.
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    interface InteractionCallback {
        fun selectPrimary(item: OnBoardingItem)
        fun selectSecondary(item: OnBoardingItem)
    }
}
