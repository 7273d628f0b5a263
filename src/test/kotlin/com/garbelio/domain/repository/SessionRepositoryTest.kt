/*
 * Drives SessionRepository's standardSignIn against a scripted IRemoteAuthentication whose every
 * endpoint returns the same AccountResponseDTO, built from the request body. The repository shares
 * one set of preferences with LocalConfiguration and ApplicationStatusModel, and it uses a
 * BasketRepository that always reports zero items. It reads the error fields and the user list of
 * a reply to choose the SignInStatus. The tests cover the two outcomes other than a single
 * account: an error reply, and a reply with several users.
 */
package com.garbelio.domain.repository

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.session.SessionRepository
import com.garbelio.platform.model.UserLocalDataSource
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.authentication.model.AccountResponseDTO
import com.garbelio.services.basket.IBasketCountRemoteDataSource
import com.garbelio.services.basket.model.BasketCountDTO
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.melrevia.authentication.domain.util.ICryptoUtils
import dagger.Lazy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Response

// G9: sign-in replies that are not a plain success
@RunWith(RobolectricTestRunner::class)
class SessionRepositoryTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = context.getSharedPreferences("session-test", Context.MODE_PRIVATE)
    private val userData = UserLocalDataSource(context.getSharedPreferences("user-test", Context.MODE_PRIVATE))
    /**
     * Answers every basket count request with zero items.
     */
    private val basket = BasketRepository(object : IBasketCountRemoteDataSource {
        override suspend fun getBasketCount() = Response.success(BasketCountDTO(0))
    }, userData)

    /**
     * Every sign-in, status and sign-out call wraps reply's DTO in a 200 response, so a failure
     * can only come through the DTO's error fields.
     */
    private class Service(val reply: (Map<String, String>) -> AccountResponseDTO) : IRemoteAuthentication {
        override suspend fun standardSignIn(body: Map<String, String>, sensor: String) = Response.success(reply(body))
        override suspend fun dobSignIn(body: Map<String, String>, sensor: String) = Response.success(reply(body))
        override suspend fun profileSignIn(body: Map<String, String>, sensor: String) = Response.success(reply(body))
        override suspend fun tokenSignIn(body: Map<String, String>, sensor: String) = Response.success(reply(body))
        override suspend fun isSignedIn(body: Map<String, String>, sensor: String?) = Response.success(reply(body))
        override suspend fun signOut(body: Map<String, String>) = Response.success(reply(body))
    }

    /**
     * Builds a fresh repository with its own ApplicationStatusModel over the shared preferences.
     * The crypto utilities are a Lazy that throws if it is resolved, so these sign-in paths must
     * never ask for them.
     */
    private fun repository(service: IRemoteAuthentication): SessionRepository {
        val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
        return SessionRepository(
            service, userData, preferences, basket, Lazy<ICryptoUtils> { error("not used") },
            AkamiSecurityProvider(), status, LocalConfiguration(context, false, preferences, status)
        )
    }

    /**
     * A single user record; the second account is derived from it by copy.
     */
    private val account = AccountResponseDTO.User("AB100001", "100001", "Alex", "shop", "")

    @Test
    fun wrongCredentialsAreAnErrorAndNobodySignsIn() = runBlocking {
        // A 200 reply that carries an errorCode and an errorMessage.
        val repository = repository(Service { AccountResponseDTO(errorCode = "SD401", errorMessage = "Check your details") })

        val status = repository.standardSignIn(SignInCredentials("alex@shop.test", "wrong", "AB1 2CD"))

        // The error reply becomes SignInStatus.Error holding a ServiceException whose message is
        // the server's errorMessage, and the session stays anonymous.
        val error = (status as SignInStatus.Error).error as ServiceException
        assertEquals("Check your details", error.message)
        assertTrue(repository.sessionStatus.value is SessionStatus.Anonymous)
    }

    @Test
    fun severalAccountsAskTheUserToChooseOne() = runBlocking {
        // Only the account and profile numbers differ from the first user.
        val other = account.copy(accountNo = "AB100002", userProfileId = "100002")
        val repository = repository(Service { AccountResponseDTO(users = listOf(account, other)) })

        val status = repository.standardSignIn(SignInCredentials("alex@shop.test", "secret", "AB1 2CD"))

        // Two users in one reply yield MultipleAccounts, and accountOptions lists each user's
        // accountNo in reply order.
        assertEquals(SignInStatus.MultipleAccounts, status)
        assertEquals(listOf("AB100001", "AB100002"), repository.accountOptions.map { it.number })
    }
}
