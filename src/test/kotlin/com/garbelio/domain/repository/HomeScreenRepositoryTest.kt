/*
 * Checks two Room-backed repositories on an in-memory SystemDatabase. HomeScreenRepository maps a
 * HomeScreenDTO from the remote source into the banner and product-group DAOs and emits the cached
 * content as a Resource flow. ContinueBrowsingRepository keeps the categories browsed most
 * recently. The database is closed after each test. The network reports unreachable throughout,
 * yet the scripted reply still reaches the cache.
 */
package com.garbelio.domain.repository

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.garbelio.database.SystemDatabase
import com.garbelio.domain.model.departments.Category
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.repository.homescreen.HomeScreenRepository
import com.garbelio.platform.utils.network.INetworkUtils
import com.garbelio.services.currency.PriceDTO
import com.garbelio.services.homescreen.BannerDTO
import com.garbelio.services.homescreen.BannerGroupDTO
import com.garbelio.services.homescreen.HomeScreenDTO
import com.garbelio.services.homescreen.IHomeScreenRemoteDataSource
import com.garbelio.services.homescreen.ProductSummaryDTO
import com.garbelio.services.homescreen.ProductsGroupDTO
import com.melrevia.utils.InternetConnectionStatus
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// G2: the home screen's banners and top picks come from the screen service through the Room cache
@RunWith(RobolectricTestRunner::class)
class HomeScreenRepositoryTest {

    private val database = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext<Context>(), SystemDatabase::class.java
    ).build()

    private val network = object : INetworkUtils {
        override val connectionStateFlow = MutableStateFlow<InternetConnectionStatus?>(null)
        override fun isNetworkReachable() = false
    }

    private fun banner(id: String) = BannerDTO(id, BannerDTO.Attributes(title = "Banner $id", linkUrl = "/$id.end"))

    /**
     * Passes twice the price as the first PriceDTO argument; the assertion below reads it back as
     * wasPrice, and the third argument as price.
     */
    private fun product(id: String, price: Float) =
        ProductSummaryDTO(id, ProductSummaryDTO.Attributes(brand = "Brand $id", description = "Product $id", price = PriceDTO(price * 2, 0f, price, 0f)))

    /**
     * The banners are listed c, a, b, out of alphabetical order, so a cache that sorted them by id
     * would fail the order check.
     */
    private val screen = HomeScreenDTO(
        HomeScreenDTO.Data(
            attributes = HomeScreenDTO.Attributes(
                bannerHolders = listOf(BannerGroupDTO("g1", BannerGroupDTO.Attributes("Hero", listOf(banner("c"), banner("a"), banner("b"))))),
                productSuggestions = listOf(ProductsGroupDTO("p1", ProductsGroupDTO.Attributes("Top picks", listOf(product("z", 10f), product("y", 25.5f)))))
            )
        )
    )

    @After
    fun close() = database.close()

    @Test
    fun bannersAndProductsAreCachedInTheServicesOrder() = runBlocking {
        val repository = HomeScreenRepository(
            object : IHomeScreenRemoteDataSource {
                override suspend fun getContent() = Response.success(screen)
            },
            database.bannersDao, database.productGroupDao, network
        )

        // Takes the first Success, which holds the content read back from the DAOs.
        val content = repository.getContent().first { it is Resource.Success }.data!!

        assertEquals(listOf("c", "a", "b"), content.bannerGroups.single().banners.map { it.id })
        val products = content.recommendations.single().products
        assertEquals(listOf("z", "y"), products.map { it.id })
        // For product y, price is 25.5 and wasPrice is 25.5 × 2 = 51.
        assertEquals(25.5f to 51f, products[1].price!!.price to products[1].price!!.wasPrice)
    }

    @Test
    fun browsingACategoryAgainMovesItToTheFront() = runBlocking {
        val repository = ContinueBrowsingRepository(database.continueBrowsingDao)
        // Items for the same category differ only in when they are inserted.
        fun item(name: String) = ContinueBrowsingItem(Category(name, name, "/$name.end", 1, false), "Women")

        repository.insert(item("dresses"))
        // The pauses make each insertion land at a later millisecond than the one before, so two
        // inserts cannot tie.
        Thread.sleep(2)
        repository.insert(item("tops"))
        Thread.sleep(2)
        repository.insert(item("dresses"))

        // The second dresses insert replaces the first entry rather than adding a third, and it
        // moves dresses to the front.
        assertEquals(listOf("dresses", "tops"), repository.getContinueBrowsingList().first().map { it.category.name })
        // deleteAll empties the list for every later read.
        repository.deleteAll()
        assertTrue(repository.getContinueBrowsingList().first().isEmpty())
    }
}
