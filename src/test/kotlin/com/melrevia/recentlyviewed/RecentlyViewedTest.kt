/*
 * Checks that products viewed through RecentlyViewedRepository reach RecentlyViewedFragment's
 * carousel, and that the store trims itself to RECENTLY_VIEWED_AMOUNT_TO_STORE. Both tests share
 * one ProgramM, its Room DAO and a repository built over that DAO. Every write made by view() is
 * therefore seen by the screen and by direct DAO reads. view() must be called in the order the
 * products should rank, because both tests expect the latest call first.
 */
package com.melrevia.recentlyviewed

import android.graphics.drawable.TransitionDrawable
import android.os.SystemClock
import android.view.View
import android.widget.ImageView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.homescreen.model.products.Price
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.model.SystemDatabase
import com.melrevia.products.view.ProductFragment
import com.melrevia.products.view.adapters.ProductSummaryAdapter
import com.melrevia.products.view.components.ProductSummaryComponent
import com.melrevia.recentlyviewed.repository.RecentlyViewedRepository
import com.melrevia.recentlyviewed.repository.RecentlyViewedRepository.Companion.RECENTLY_VIEWED_AMOUNT_TO_STORE
import com.melrevia.recentlyviewed.view.RecentlyViewedFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class RecentlyViewedTest : ProgramMTest() {

    private val program = ProgramM()
    // the program's own database
    private val dao = SystemDatabase.getInstance(program.app).getRecentlyViewedDao()
    private val repository = RecentlyViewedRepository(dao)

    /**
     * Writes one product summary on a background thread through ProgramM.inBackground, building
     * brand, description and image URL from the id. For example, "1002" gives "Brand 1002" and an
     * image under the backend's images path, and the price is always 10.
     */
    private fun view(id: String) {
        ProgramM.inBackground { repository.addRecentlyViewedItem("0", ProductSummary(pId = id, brand = "Brand $id", description = "Product $id", price = Price(price = 10f),
            imageUrl = Backend.baseUrl() + "images/$id.png")) }
        // each view gets its own time
        SystemClock.sleep(2)
        // Pauses through both SystemClock and Thread, so two back-to-back writes do not share a
        // timestamp whichever of the two clocks stamps them.
        Thread.sleep(2)
    }

    // M6: the products viewed are listed by RecentlyViewedFragment from Room, newest first, with
    // their images; a tap opens the product; with nothing viewed the section stays hidden
    @Test
    fun viewedProductsAreListedNewestFirst() {
        // The screen starts before anything is viewed. Settling with an always-true predicate only
        // lets pending work run, after which an empty list leaves the fragment's root GONE.
        val screen = program.show(RecentlyViewedFragment())
        val carousel = screen.requireView().findViewById<ProductSummaryComponent>(R.id.recently_viewed_products_recycler_view)
        val adapter = carousel.adapter as ProductSummaryAdapter
        program.settle { true }
        assertEquals(View.GONE, screen.requireView().visibility)

        view("1001")
        view("1002")
        // The Room-backed list arrives asynchronously, so this waits until 1002 leads and a row is
        // laid out. Viewing 1001 and then 1002 must give 1002, 1001.
        program.settle { adapter.currentList.firstOrNull()?.pId == "1002" && carousel.childCount > 0 }
        assertEquals(View.VISIBLE, screen.requireView().visibility)
        assertEquals(listOf("1002", "1001"), adapter.currentList.map { it.pId })
        // a loaded image fades in over the card's grey background
        program.settle { carousel.getChildAt(0).findViewById<ImageView>(R.id.product_image_view).drawable is TransitionDrawable }

        // Tapping the first card opens product 1002 in a ProductFragment tagged "Product", whose
        // web view then loads that product's page.
        carousel.getChildAt(0).performClick()
        val product = program.shown<ProductFragment>("Product")
        program.settle { shadowOf(product.webView).lastLoadedUrl != null }
        assertEquals("https://127.0.0.1:8765/1002.prd", shadowOf(product.webView).lastLoadedUrl)
    }

    @Test
    fun theStoreKeepsOnlyTheNewestViewsUpToItsLimit() {
        (1..RECENTLY_VIEWED_AMOUNT_TO_STORE + 5).forEach { view("p$it") }

        // Reads up to 100 rows off the main thread, so the store's limit, not the query size,
        // decides what is kept. With a limit of 10, p15 down to p6 survive and p1 to p5 are gone.
        val kept = ProgramM.inBackground { runBlocking { dao.getRecentlyViewed(100).first() } }.map { it.product.pId }
        assertEquals((RECENTLY_VIEWED_AMOUNT_TO_STORE + 5 downTo 6).map { "p$it" }, kept)
    }
}
