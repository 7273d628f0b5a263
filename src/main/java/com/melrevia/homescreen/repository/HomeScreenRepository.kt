/*
 * Feeds the home screen from a local database backed by one remote call, through an anonymous
 * NetworkBoundResource built on each getContent call. Mapping extensions turn service entities
 * into model groups, products, prices and banners. The resource reads product and banner groups
 * from their DAOs, combines them into HomeScreenData, and decides whether to go to the network. A
 * successful response is written into both DAOs on the IO dispatcher, and the database flows then
 * re-emit. A rate limiter and a retry qualifier in the companion object are shared by every
 * repository instance and every resource, keyed by the resource's tag.
 */
package com.melrevia.homescreen.repository

import com.melrevia.homescreen.model.banners.BannerContent
import com.melrevia.homescreen.model.banners.BannerGroup
import com.melrevia.homescreen.model.banners.BannerGroupWithProducts
import com.melrevia.homescreen.model.banners.BannersDao
import com.melrevia.homescreen.model.products.Price
import com.melrevia.homescreen.model.products.ProductGroup
import com.melrevia.homescreen.model.products.ProductGroupDao
import com.melrevia.homescreen.model.products.ProductGroupWithProducts
import com.melrevia.homescreen.model.products.ProductSummary
import com.melrevia.homescreen.service.HomeScreenService
import com.melrevia.homescreen.service.HomeServiceResponse
import com.melrevia.homescreen.service.model.BannerEntity
import com.melrevia.homescreen.service.model.BannerGroupEntity
import com.melrevia.homescreen.service.model.ProductSummaryEntity
import com.melrevia.homescreen.service.model.ProductsGroupEntity
import com.melrevia.utils.INetworkUtils
import com.melrevia.utils.networking.ApiErrorResponse
import com.melrevia.utils.networking.ApiResponse
import com.melrevia.utils.networking.NetworkBoundResource
import com.melrevia.utils.networking.RateLimiter
import com.melrevia.utils.networking.Resource
import com.melrevia.utils.networking.RetryQualifier
import java.io.IOException
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * Copies only the id and name; the product list inside attributes is not carried over here.
 */
fun ProductsGroupEntity.mapToData() =
    ProductGroup(gId = id, name = attributes.name)

/**
 * A missing price entity stays null rather than becoming a zero Price.
 */
fun ProductSummaryEntity.mapToData() =
    ProductSummary(
        pId = id,
        clickUrl = attributes.clickUrl,
        brand = attributes.brand,
        description = attributes.description,
        price = attributes.price?.mapToData(),
        imageUrl = attributes.imageUrl,
        linkUrl = attributes.linkUrl
    )

fun ProductSummaryEntity.Attributes.PriceEntity.mapToData() =
    Price(
        wasPrice = wasPrice,
        wasPriceTo = wasPriceTo,
        price = price,
        priceTo = priceTo
    )

fun BannerGroupEntity.mapToData() = BannerGroup(
    gId = id,
    name = attributes.name
)

fun BannerEntity.mapToData() = BannerContent(
    bId = id,
    tracking = attributes.tracking,
    imageUrl = attributes.imageUrl,
    videoUrl = attributes.videoUrl,
    linkUrl = attributes.linkUrl,
    title = attributes.title,
    subtitle = attributes.subtitle,
    // Collapse escaped double backslashes into single ones
    copy = attributes.copy.replace("\\\\", "\\")
)


class HomeScreenRepository
@Inject
constructor(
    private val service: HomeScreenService,
    private val bannersDao: BannersDao,
    private val productGroupDao: ProductGroupDao,
    private val networkUtils: INetworkUtils
) : IHomeScreenRepository {

    // Held in the companion so limiter and retry state outlive repository instances and repeated
    // getContent calls; the rate limiter is created with 10 minutes and the qualifier with 3.
    companion object {
        private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)
        private val retryQualifier = RetryQualifier<String>(3)
    }

    override fun getContent(): Flow<Resource<HomeScreenData>> {

        return object : NetworkBoundResource<HomeScreenData, HomeServiceResponse>("Home Screen") {
            /**
             * An absent or half-empty cache forces a fetch before the rate limiter is consulted,
             * so an empty banner list alone triggers a network call regardless of the limiter.
             */
            override fun shouldFetch(data: HomeScreenData?): Boolean {
                return data == null
                        || data.recommendations.isEmpty()
                        || data.bannerGroups.isEmpty()
                        || rateLimiter.shouldFetch(tag)
            }

            override suspend fun saveCallResult(response: HomeServiceResponse) {

                // Both DAO writes run in order on the IO dispatcher; if either throws, the retry
                // reset below is never reached.
                withContext(Dispatchers.IO) {
                    bannersDao.populateFromService(response.banners)
                    productGroupDao.populateFromService(response.suggestions)

                    retryQualifier.reset(tag)
                }
            }

            override suspend fun networkRequest(): ApiResponse<HomeServiceResponse> {
                // Only IOException becomes an error response; any other exception from the service
                // escapes to the caller.
                return try {
                    ApiResponse.create(service.getContent())
                } catch (e: IOException) {
                    ApiResponse.create(e)
                }
            }

            /**
             * With no reachable network no retry happens and the qualifier is not consulted;
             * otherwise the shared retry qualifier decides for this tag.
             */
            override suspend fun shouldRetry(response: ApiErrorResponse<HomeServiceResponse>)
                    : Boolean = if (!networkUtils.isNetworkReachable())
                false
            else retryQualifier.shouldRetry(tag)

            /**
             * Runs the base failure handling first, then resets both shared counters for this tag.
             */
            override fun onFetchFailed() {
                super.onFetchFailed()
                rateLimiter.reset(tag)
                retryQualifier.reset(tag)
            }

            /**
             * combine emits only after each DAO flow has produced a value, then again whenever
             * either one changes.
             */
            override suspend fun loadFromDb(): Flow<HomeScreenData> {
                return getRecommendations()
                    .combine(getBanners()) { recommendations, banners ->
                        HomeScreenData(recommendations, banners)
                    }
            }

            /**
             * Each emission makes one cross-reference lookup per group, and the group object from
             * the DAO is mutated in place and returned.
             */
            private fun getRecommendations(): Flow<List<ProductGroup>> {
                return productGroupDao
                    .getAllGroupsWithProducts()
                    .map { list: List<ProductGroupWithProducts> ->
                        list
                            .map { data: ProductGroupWithProducts ->
                                val refs = productGroupDao.getCrossRef(data.group.gId)
                                // Maps product id to its order index; if an id appears twice the
                                // later entry wins. Example: refs a→2, b→0, c→1 sort the products
                                // as b, c, a. A product with no ref gets null, which compareValues
                                // puts before every indexed product, and the stable sort keeps
                                // such products in their loaded order.
                                val orderRef = refs.map { it.pId to it.orderIndex }.toMap()
                                data.group.apply {
                                    products =
                                        data.products
                                            .sortedWith(
                                                Comparator { first, second ->
                                                    compareValues(orderRef[first.pId], orderRef[second.pId])
                                                }
                                            )
                                }
                            }
                    }
            }

            /**
             * Uses the same ordering scheme as getRecommendations, keyed by banner id and the
             * banner cross-reference order index.
             */
            private fun getBanners(): Flow<List<BannerGroup>> {
                return bannersDao
                    .getAllGroupsWithBanners()
                    .map { list: List<BannerGroupWithProducts> ->
                        list
                            .map { data: BannerGroupWithProducts ->
                                val refs = bannersDao.getCrossRef(data.group.gId)
                                val orderRef = refs.map { it.bId to it.orderIndex }.toMap()
                                data.group.apply {
                                    banners =
                                        data.banners
                                            .sortedWith(
                                                Comparator { first, second ->
                                                    compareValues(orderRef[first.bId], orderRef[second.bId])
                                                }
                                            )
                                }
                            }
                    }
            }

        }.asFlow()
    }
}
