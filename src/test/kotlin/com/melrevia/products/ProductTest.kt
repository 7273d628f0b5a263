/*
 * Opens a product page through a deep link and plays the page's part by calling the WebView's
 * bridge methods with JSON strings. It then checks recently viewed in the database, the share
 * chooser, the basket count and the added-to-basket sheet. The sheet is found by its tag, and the
 * add_on_sales flag given to ProgramM decides whether the sheet shows a product.
 */
package com.melrevia.products

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.model.SystemDatabase
import com.melrevia.products.view.AddedToBasketSheet
import com.melrevia.products.view.ProductFragment
import com.melrevia.products.viewmodel.ProductCoordinatorEvent
import com.melrevia.webview.bridge
import com.melrevia.webview.loaded
import com.melrevia.webview.postForm
import com.melrevia.webview.site
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ProductTest : ProgramMTest() {

    private fun ProgramM.sheet(): View {
        var sheet: AddedToBasketSheet? = null
        // The sheet is looked up again on each check because it may not exist yet, and the wait
        // ends only once its view is created.
        settle { sheet = activity.supportFragmentManager.findFragmentByTag(AddedToBasketSheet.TAG) as AddedToBasketSheet?; sheet?.view != null }
        return sheet!!.requireView().findViewById(R.id.product_add_on_sheet)
    }

    // M5: from the start, a product link opens the product page; the page's product data is saved
    // to recently viewed; its share opens the chooser; its add-to-basket call updates the count and
    // opens AddedToBasketSheet with the add-on product that the configuration turns on, and its image
    @Test
    fun productPageSavesSharesAndAddsToBasket() {
        val program = ProgramM("add_on_sales" to true)
        program.link("shopapp://shop/p1001.prd")
        val web = program.shown<ProductFragment>("Product").webView
        program.settle { web.loaded() != null }
        assertEquals(site("p1001.prd"), web.loaded())

        // the page's script calls the bridge on the WebView's own thread
        ProgramM.inBackground { web.bridge().productVariable("{\"url\":\"${site("p1001.prd")}\"}", "{\"0\":{\"isImage\":true,\"url\":\"https://127.0.0.1:8765/images/p1001.png\"}}") }
        val dao = SystemDatabase.getInstance(program.app).getRecentlyViewedDao()
        // The DAO returns a flow, so its first value is read in runBlocking on a background thread
        // and each entry's product id is kept.
        fun viewed() = ProgramM.inBackground { runBlocking { dao.getRecentlyViewed(10).first() } }.map { it.product.pId }
        program.settle { viewed().isNotEmpty() }
        assertEquals(listOf("p1001"), viewed())

        web.bridge().share("{\"image\":\"\",\"link\":\"${site("p1001.prd")}\"}")
        assertEquals(Intent.ACTION_CHOOSER, program.started()!!.action)

        // the page posts its form through the session the app shares, then tells the app
        val added = postForm("basket/add", "productId" to "p1001", "quantity" to "2")
        web.bridge().addedToBasket(JSONObject(added).getJSONObject("addedToBasket").toString())
        program.settle { program.basketCount.value == 2 }

        // the coordinator shows the sheet with the add-on product
        val addOn = program.sheet()
        assertEquals(View.VISIBLE, addOn.visibility)
        assertEquals("You may also like", addOn.findViewById<TextView>(R.id.add_on_title_text).text)
        // The expected brand is read from the same response, so the check holds whatever add-on
        // the server recommends.
        assertEquals(JSONObject(added).getJSONObject("addedToBasket").getJSONObject("recommendedProducts").getJSONArray("products")
            .getJSONObject(0).getString("brand"), addOn.findViewById<TextView>(R.id.add_on_product_brand_text).text)
        program.settle { addOn.findViewById<ImageView>(R.id.add_on_image_view).drawable is BitmapDrawable }
    }

    @Test
    fun withTheAddOnSwitchedOffTheSheetShowsNoProduct() {
        val program = ProgramM("add_on_sales" to false)
        // Opening the event directly skips the page and the basket call. With the add-on off, the
        // sheet container is GONE.
        program.open(ProductCoordinatorEvent.AddedToBasket)
        assertEquals(View.GONE, program.sheet().visibility)
    }
}
