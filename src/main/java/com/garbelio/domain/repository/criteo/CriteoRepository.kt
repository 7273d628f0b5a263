/*
 * getContent is a cold flow: each collection re-checks consent and calls the service again,
 * emitting Loading and then one Success or Error.
 */
package com.garbelio.domain.repository.criteo

import android.content.Context
import com.garbelio.analytics.data.ConsentSDK
import com.garbelio.consent.OneTrustConsentManager
import com.garbelio.domain.model.criteo.CriteoContent
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.services.criteo.ICriteoRemoteDataSource
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * The home screen's sponsored products from the retail-media service, asked for only while the
 * customer consents to it; beacons report loads, views and clicks back to the service.
 */
class CriteoRepository(
    private val context: Context,
    private val criteoPartnerId: String,
    private val criteoService: ICriteoRemoteDataSource,
    private val userDataStore: IUserLocalDataSource,
    private val sessionRepository: SessionRepository,
    private val consentManager: OneTrustConsentManager,
) : ICriteoRepository {

    /**
     * SupervisorJob keeps one failed beacon from cancelling the others; calls run on the IO
     * dispatcher.
     */
    private val beaconScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun getContent(): Flow<Resource<CriteoContent>> = flow {
        emit(Resource.Loading())
        // Ends after Loading and this error, so no request is made without consent.
        if (!consentManager.isConsentGiven(ConsentSDK.CriteoAnalyticsService.id)) {
            emit(Resource.Error(IllegalStateException("No consent for sponsored products")))
            return@flow
        }
        val result = runCatching {
            // page-id is viewHome_ followed by the app's package name; the visitor and customer
            // ids come from the session and the stored user data.
            criteoService.getProducts(
                mapOf(
                    "criteo-partner-id" to criteoPartnerId,
                    "retailer-visitor-id" to sessionRepository.getUniqueIdentifier(),
                    "customer-id" to userDataStore.profileID,
                    "page-id" to "viewHome_${context.packageName}",
                )
            ).body()?.mapToEntity()
        }
        val content = result.getOrNull()
        // A thrown exception becomes Error with that cause; a null body gives Error with a null
        // cause.
        emit(if (content != null) Resource.Success(content) else Resource.Error(result.exceptionOrNull()))
    }

    override fun sendBeaconEvent(url: String) {
        // Fire and forget: the caller does not wait, and failures are dropped.
        beaconScope.launch { runCatching { criteoService.sendBeacon(url) } }
    }
}
