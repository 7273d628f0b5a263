/*
 * Shows the recently viewed products from RecentlyViewedViewModel in a ProductSummaryComponent,
 * and hides the whole fragment view while that list is empty. The view model is created in
 * onCreate, so the injected factory must already be set when onCreate runs. onCreateView sets up
 * the list adapter and the tap and swipe handlers. onViewCreated then observes the view model's
 * recentlyViewed data for the view's lifetime. A tap asks the view model to navigate to the
 * product and sends a CLICKED event.
 */
package com.melrevia.recentlyviewed.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.melrevia.R
import com.melrevia.base.view.IFragmentControls
import com.melrevia.injection.Injectable
import com.melrevia.products.view.components.ProductSummaryComponent
import com.melrevia.products.view.adapters.ProductSummaryAdapter
import com.melrevia.recentlyviewed.RecentlyViewedViewModel
import com.melrevia.recentlyviewed.events.RecentlyViewedProductEvents
import com.melrevia.recentlyviewed.events.sendRecentlyViewedProductEvent
import com.melrevia.utils.assetloading.INetworkAssetLoader
import com.garbelio.events.IEventSender
import javax.inject.Inject

class RecentlyViewedFragment : Fragment(), IFragmentControls, Injectable {

    @field:[Inject]
    lateinit var assetLoader: INetworkAssetLoader

    @field:[Inject]
    lateinit var eventSender: IEventSender

    @field:[Inject]
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var viewModel: RecentlyViewedViewModel

    private lateinit var productRecentlyViewedComponent: ProductSummaryComponent
    /**
     * Nullable so that it can persist across view recreation: its current value is passed into
     * initialiseAdapter, and whatever that call returns is stored back here.
     */
    private var productRecommendationsAdapter: ProductSummaryAdapter? = null

    private lateinit var recentlyViewedTitle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this, viewModelFactory)[RecentlyViewedViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_recently_viewed, container, false).apply {

            recentlyViewedTitle = findViewById(R.id.recently_viewed_text)

            productRecentlyViewedComponent =
                this.findViewById<ProductSummaryComponent>(R.id.recently_viewed_products_recycler_view).apply {
                    productRecommendationsAdapter = initialiseAdapter(
                        adapter = productRecommendationsAdapter,
                        assetLoader = assetLoader,
                        recentlyViewedOrPiPGlobal = true,
                        clickFunction = { _, product, _ ->
                            viewModel.navigateToProduct(product)
                            eventSender.sendRecentlyViewedProductEvent(RecentlyViewedProductEvents.CLICKED)
                        }
                    )
                    // Swipe interactions on the component only send a SWIPED event; they do not
                    // trigger navigation.
                    configureInteractions {
                        eventSender.sendRecentlyViewedProductEvent(RecentlyViewedProductEvents.SWIPED)
                    }
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.recentlyViewed.observe(viewLifecycleOwner, Observer {
            // isNullOrEmpty treats a null products list and an empty one the same way: both hide
            // the whole fragment view rather than showing an empty list.
            if (it.products.isNullOrEmpty()) {
                view.visibility = View.GONE
            } else {
                view.visibility = View.VISIBLE
                productRecentlyViewedComponent.setData(it)
            }
        })
    }

    override fun onResume() {
        super.onResume()

        // If recentlyViewed has no value yet, the observer has not fired, so value?.products is
        // null and the view is hidden until a non-empty list arrives.
        if (viewModel.recentlyViewed.value?.products.isNullOrEmpty()) {
            view?.visibility = View.GONE
        }
    }

}
