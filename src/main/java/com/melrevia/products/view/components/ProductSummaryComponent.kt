/*
 * A RecyclerView laid out as a horizontal list, with a ProductSummaryAdapter as its adapter. The
 * group given to setData supplies both the list submitted to the adapter and the name that the
 * click and swipe callbacks receive. The name is read when the event happens, so it is empty until
 * setData has been given a group.
 */
package com.melrevia.products.view.components

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.products.view.adapters.ProductSummaryAdapter
import com.melrevia.utils.assetloading.INetworkAssetLoader

/**
 * Horizontal carousel of product cards for one product group. Call initialiseAdapter before
 * setData; taps and swipes report the group's name.
 */
class ProductSummaryComponent @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    RecyclerView(context, attributeSet, defStyle) {

    private var groupData: ProductGroup? = null

    init {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)
    }

    /**
     * Reuses the given adapter, or makes one; recently viewed and product-page carousels show the
     * images alone, the others the text below each card too.
     */
    fun initialiseAdapter(
        adapter: ProductSummaryAdapter?,
        assetLoader: INetworkAssetLoader,
        recentlyViewedOrPiPGlobal: Boolean = false,
        clickFunction: (String, ProductSummary, Int) -> Unit
    ): ProductSummaryAdapter {
        // A passed-in adapter is used as it is: it keeps its own click handler, and clickFunction
        // and recentlyViewedOrPiPGlobal are ignored. Only a newly made adapter wraps
        // clickFunction.
        val productAdapter = adapter ?: ProductSummaryAdapter(!recentlyViewedOrPiPGlobal, context, assetLoader) { product, position ->
            clickFunction(groupData?.name ?: "", product, position)
        }
        this.adapter = productAdapter
        return productAdapter
    }

    fun configureInteractions(onSwipe: (String) -> Unit) {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Fires once when the user starts a drag, not for flings that follow or for
                // scrolls made in code. Each call of configureInteractions adds another listener.
                if (newState == SCROLL_STATE_DRAGGING) {
                    onSwipe(groupData?.name ?: "")
                }
            }
        })
    }

    fun setData(group: ProductGroup?) {
        // A null group changes nothing, so the previous name and list stay in place. If no
        // ProductSummaryAdapter is set yet, the cast yields null and only the name is stored.
        group?.let {
            groupData = it
            (adapter as? ProductSummaryAdapter)?.submitList(it.products)
        }
    }
}
