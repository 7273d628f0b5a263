/*
 * Fetches the signed-in customer's offers list, keeps the result in memory and returns that copy
 * until the rate limiter asks for a refresh. It also remembers which offer was selected.
 * getOffersContent either returns the cache or runs requestContent. requestContent calls
 * networkRequest, which builds the URL from the stored profile ID and sends the session cookie
 * with it. Any failure ends as a null result rather than an exception.
 */
package com.garbelio.domain.repository.offer

import com.garbelio.domain.model.offers.OfferContent
import com.garbelio.domain.model.offers.OffersContent
import com.garbelio.domain.repository.ApiResponse
import com.garbelio.domain.repository.ApiSuccessResponse
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.interceptor.ISessionInterceptor
import com.melrevia.utils.networking.RateLimiter
import com.garbelio.services.offers.IOffersRemoteDataSource
import com.garbelio.services.offers.model.OffersServiceDTO
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Repository to handle exposed offer api interaction
 */
@Singleton
class OffersRepository @Inject constructor(
    private val offerService: IOffersRemoteDataSource,
    private val userDataStore: IUserLocalDataSource,
    private val sessionInterceptor: ISessionInterceptor
) : IOffersRepository, ISelectedOffer {

    // keep in local memory, until timeout, then rehydrate
    private val rateLimiter = RateLimiter<String>(10, TimeUnit.MINUTES)
    private var cache : OffersContent? = null
    /**
     * Readable through ISelectedOffer, written only by setCurrentOffer, and left unchanged by
     * clearCache.
     */
    override var currentOffer: OfferContent? = null
        private set

    /**
     * Get the offer list
     */
    override suspend fun getOffersContent(force: Boolean): OffersContent? {
        if (force) {
            // Only the limiter entry for TAG is reset here; the cached value stays in place until
            // the fetch below replaces it.
            rateLimiter.reset(TAG)
        }
        // A failed fetch stores null in cache, so the next call fetches again no matter what the
        // limiter says.
        return if (cache == null || rateLimiter.shouldFetch(TAG)) {
            cache = requestContent()
            cache
        } else {
            cache
        }
    }

    override suspend fun clearCache() {
        // Clearing both means the next getOffersContent sees a null cache and goes to the network.
        rateLimiter.reset(TAG)
        cache = null
    }

    /**
     * Transform response into content
     */
    private suspend fun requestContent(): OffersContent? {
        // Every response that is not an ApiSuccessResponse, including errors, maps to null.
        return when (val response = networkRequest()) {
            is ApiSuccessResponse -> response.body.mapToEntity()
            else -> null
        }
    }

    /**
     * Make the api call, sending the cookie in the request
     */
    private suspend fun networkRequest(): ApiResponse<OffersServiceDTO> {
        // Anything thrown while reading the profile, getting the cookie or calling the service is
        // wrapped into an ApiResponse and not rethrown.
        return try {
            val profileID = userDataStore.profileID
            val url = createPromoUrl(profileID) // use profileID
            val cookie = sessionInterceptor.getCookieHeader()
            // An empty profile ID returns an error response built from ERROR, and offerService is
            // never called.
            if (profileID.isEmpty()) {
                return ApiResponse.create(Error(ERROR))
            }
            ApiResponse.create(offerService.getOffers(url, cookie))
        } catch (error: Throwable) {
            ApiResponse.create(error)
        }
    }

    override fun setCurrentOffer(data: OfferContent?) {
        currentOffer = data
    }

    private fun createPromoUrl(profileID: String): String {
        // For example, profile ID "abc" gives "/api/customers/abc/offers".
        return String.format(OFFER_API, profileID)
    }

    companion object {
        const val TAG = "Offers"
        const val ERROR = "Profile ID Null or Empty"
        const val OFFER_API = "/api/customers/%s/offers"
    }
}
