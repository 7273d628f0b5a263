package com.melrevia.products

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.room.Room
import backend.Backend
import com.melrevia.R
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.model.SystemDatabase
import com.melrevia.products.repository.RecommendationsRepository
import com.melrevia.products.service.RichRelevanceService
import com.melrevia.products.usecase.RichRelevanceUseCase
import com.melrevia.products.usecase.ShareProductUseCase
import com.melrevia.products.view.AddedToBasketSheet
import com.melrevia.products.view.AddedToBasketSheet_MembersInjector
import com.melrevia.products.view.ProductFragment
import com.melrevia.products.view.ProductFragment_MembersInjector
import com.melrevia.products.viewmodel.AddedToBasketViewModel
import com.melrevia.products.viewmodel.ProductCoordinatorEvent
import com.melrevia.products.viewmodel.ProductViewModel
import com.melrevia.recentlyviewed.repository.RecentlyViewedRepository
import com.melrevia.recentlyviewed.usecase.AddRecentlyViewedUseCase
import com.melrevia.utils.assetloading.PicassoNetworkAssetLoader
import com.melrevia.injection.module.NetModule
import com.melrevia.webview.Departments
import com.melrevia.webview.HostActivity
import com.melrevia.webview.WebApp
import com.melrevia.webview.WebGraph
import com.melrevia.webview.awaitMain
import com.melrevia.webview.bridge
import com.melrevia.webview.idle
import com.melrevia.webview.loaded
import com.melrevia.webview.model.ProductRecommendations
import com.melrevia.webview.site
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = WebApp::class)
class ProductTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    // M5: the product page loads; the page's product data is saved to recently viewed; its share
    // opens the chooser; its add-to-basket call updates the count and opens AddedToBasketSheet
    // with the add-on product that the configuration turns on
    @Test
    fun productPageSavesSharesAndAddsToBasket() {
        WebGraph.flag("add_on_sales", true)
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val graph = WebGraph(host)
        val dao = Room.inMemoryDatabaseBuilder(host, SystemDatabase::class.java).allowMainThreadQueries().build().getRecentlyViewedDao()
        val recommendations = RecommendationsRepository()
        val fragment = ProductFragment.newInstance("p1001") as ProductFragment
        with(graph) {
            ProductFragment_MembersInjector.create(provide(tracking), provide(events), factory {
                ProductViewModel(coordinator, notification, BasketCountUseCase(basket), ShareProductUseCase(host, configuration, tracking),
                    recommendations, AddRecentlyViewedUseCase(RecentlyViewedRepository(dao), session), downloads, permissions,
                    configuration, Departments(), pageEvents)
            }, provide(moshi), provide(jsInterface), provide(pageEvents)).injectMembers(fragment)
        }
        host.supportFragmentManager.beginTransaction().add(host.contentID, fragment).commitNow()
        idle()
        val web = fragment.webView
        assertEquals(site("p1001.prd"), web.loaded())

        web.bridge().productVariable("{\"url\":\"${site("p1001.prd")}\"}", "{\"0\":{\"isImage\":true,\"url\":\"https://127.0.0.1:8765/images/p1001.png\"}}")
        assertEquals(listOf("p1001"), runBlocking { dao.getRecentlyViewed(10).first() }.map { it.product.pId })

        web.bridge().share("{\"image\":\"\",\"link\":\"${site("p1001.prd")}\"}")
        awaitMain { shadowOf(host).peekNextStartedActivity() != null }
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(host).nextStartedActivity.action)

        // the page posts its form through the session the app shares, then tells the app
        val client = graph.retrofit.callFactory() as OkHttpClient
        val added = client.newCall(Request.Builder().url("http://127.0.0.1:8765/basket/add")
            .post(FormBody.Builder().add("productId", "p1001").add("quantity", "2").build()).build()).execute().use { it.body!!.string() }
        web.bridge().addedToBasket(org.json.JSONObject(added).getJSONObject("addedToBasket").toString())
        awaitMain { graph.basket.getCount().value == 2 }
        assertEquals(2, graph.basket.getCount().value)
        assertEquals(ProductCoordinatorEvent.AddedToBasket, graph.coordinator.events.last())

        // the coordinator shows the sheet for that event
        val addOn = sheet(graph, recommendations)
        assertEquals(View.VISIBLE, addOn.visibility)
        assertEquals("You may also like", addOn.findViewById<TextView>(R.id.add_on_title_text).text)
        assertEquals(recommendations.getRecommendations().products.first().brand, addOn.findViewById<TextView>(R.id.add_on_product_brand_text).text)
    }

    /** AddedToBasketSheet as ProductsModule makes it; returns its add-on product view. */
    private fun sheet(graph: WebGraph, recommendations: RecommendationsRepository): View = with(graph) {
        val sheet = AddedToBasketSheet()
        AddedToBasketSheet_MembersInjector.create(provide(events), provide(PicassoNetworkAssetLoader(NetModule().providePicassoClient(context, configuration))), factory {
            AddedToBasketViewModel(coordinator, RichRelevanceUseCase(retrofit.create(RichRelevanceService::class.java)), recommendations, experiments)
        }).injectMembers(sheet)
        sheet.show(activity.supportFragmentManager, AddedToBasketSheet.TAG)
        idle()
        sheet.requireView().findViewById(R.id.product_add_on_sheet)
    }

    @Test
    fun withTheAddOnSwitchedOffTheSheetShowsNoProduct() {
        WebGraph.flag("add_on_sales", false)
        val recommendations = RecommendationsRepository().apply {
            setRecommendations(ProductRecommendations("You may also like", listOf(ProductSummary(pId = "p1002", brand = "Bramblewick"))))
        }
        assertEquals(View.GONE, sheet(WebGraph(Robolectric.buildActivity(HostActivity::class.java).setup().get()), recommendations).visibility)
    }
}
