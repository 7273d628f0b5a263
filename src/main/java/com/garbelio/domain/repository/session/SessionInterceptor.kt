/*
 * Drives the session at app start and return: createSession updates the configuration, then starts
 * the backend session, publishing each outcome on its own StateFlow, and resumeSession repeats
 * only the backend step. Both then call refreshSignedInState. The cookie methods work through the
 * platform CookieManager for the configured API URL and do nothing when it can't be had.
 */
package com.garbelio.domain.repository.session

import android.content.Context
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.garbelio.domain.constructor.IConstructorSdk
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.interceptor.ISessionInterceptor
import com.melrevia.navigation.coordinator.IErrorStateReporter
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Starts and resumes the app's session: the remote configuration, the backend session (kept in
 * the cookies the services and web pages share) and the user's signed-in state.
 */
@Singleton
class SessionInterceptor @Inject constructor(
    private val errorStateReporter: IErrorStateReporter,
    private val basketRepository: BasketRepository,
    private val updateRemoteConfigurationUseCase: UpdateRemoteConfigurationUseCase,
    private val localConfiguration: ILocalConfiguration,
    private val sessionRepository: SessionRepository,
    @ApplicationContext context: Context,
    applicationStatusModel: ApplicationStatusModel,
    deviceStatusModel: DeviceStatusModel,
    constructorSdk: IConstructorSdk,
) : ISessionInterceptor {

    /**
     * Only createSession writes these, so resumeSession leaves backendSessionState as
     * createSession last set it.
     */
    private val backendSession = MutableStateFlow<Boolean?>(null)
    private val configStatus = MutableStateFlow<Boolean?>(null)

    /** Null until the backend session was tried, then whether it started. */
    val backendSessionState: StateFlow<Boolean?> = backendSession.asStateFlow()

    /** Null until the configuration was updated, then whether the update succeeded. */
    val configStatusState: StateFlow<Boolean?> = configStatus.asStateFlow()

    /**
     * asLiveData collects the repository flow only while the LiveData has active observers.
     */
    val sessionStatus: LiveData<SessionStatus> = sessionRepository.sessionStatus.asLiveData()

    /**
     * Updates the configuration, then starts the backend session; a known user's signed-in state
     * is checked with the backend. A failure is reported, so screens show the error prompt.
     */
    suspend fun createSession() {
        // Any exception becomes false and is logged, so the backend session is still attempted
        // below.
        configStatus.value = try {
            updateRemoteConfigurationUseCase()
        } catch (e: Exception) {
            logError(logTag(), e)
            false
        }
        val started = basketRepository.startOrResumeSession()
        // The signed-in refresh runs before backendSession is set, so observers see true only
        // after it finishes.
        if (started) refreshSignedInState()
        backendSession.value = started
        // Only a failed start is reported; the configuration result alone never raises the error
        // prompt.
        if (!started) errorStateReporter.contentFailedToLoad()
    }

    /**
     * Back in the app: the backend session is resumed and the user's signed-in state checked
     * again, since the backend may have ended the session meanwhile.
     */
    suspend fun resumeSession() {
        // A false result is neither published nor reported here.
        if (basketRepository.startOrResumeSession()) refreshSignedInState()
    }

    private suspend fun refreshSignedInState() {
        // A null user, or one already signed in, is left unchanged.
        if (sessionRepository.getUser() != null && !sessionRepository.isSignedIn()) {
            sessionRepository.setStatusSoftSignedIn()
        }
    }

    /**
     * Empty when the CookieManager is unavailable or holds no cookie for the API URL.
     */
    override fun getCookieHeader(): String = cookieManager()?.getCookie(localConfiguration.apiUrl) ?: ""

    override fun clearCookies() {
        cookieManager()?.apply {
            // A null callback skips notification of the removal; flush then writes the cookie
            // store to storage.
            removeAllCookies(null)
            flush()
        }
    }

    override fun clearAuthenticationCookies() {
        cookieManager()?.apply {
            // Each listed cookie is overwritten with an empty value and Max-Age=0 on the API URL
            // and path /, which expires it while other cookies stay.
            AUTHENTICATION_COOKIES.forEach { setCookie(localConfiguration.apiUrl, "$it=; Max-Age=0; Path=/") }
            flush()
        }
    }

    /**
     * getInstance can throw when no WebView is usable; the error is logged and callers take null
     * as nothing to do.
     */
    private fun cookieManager(): CookieManager? = try {
        CookieManager.getInstance()
    } catch (e: Exception) {
        logError(logTag(), e)
        null
    }

    companion object {
        private val AUTHENTICATION_COOKIES = listOf("SECURE_SESS")
    }
}
