/*
 * Manages the app's signed-in state. It builds form-style request maps, sends them through the
 * remote authentication service, turns each reply into a SignInStatus and publishes the session as
 * a SessionStatus flow. The user's name, profile ID and account number live in the local user data
 * source. The tokens live in memory, and a device UUID and the biometric flags live in shared
 * preferences. Every sign-in path passes its response through processResponse, which stores the
 * account when exactly one is returned and then hands the outcome to ErrorsHandler. Biometric
 * sign-in needs saveToken to have encrypted a refresh token earlier, and decryptToken to restore
 * it before tokenSignIn is called.
 */
package com.garbelio.domain.repository.session

import android.content.SharedPreferences
import android.util.Patterns
import androidx.core.content.edit
import com.garbelio.domain.extensions.protect
import com.garbelio.domain.model.account.AccountOption
import com.melrevia.account.repository.UserDetails
import com.garbelio.domain.model.session.SessionStatus
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.domain.model.session.mapToEntity
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.error.LoginNetworkErrorReport
import com.garbelio.domain.repository.error.handler.ErrorsHandler
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.garbelio.platform.model.IUserLocalDataSource
import com.garbelio.platform.utils.delegate.SharedPreferencesDelegate
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logError
import com.garbelio.platform.utils.logging.logTag
import com.garbelio.services.authentication.IRemoteAuthentication
import com.garbelio.services.authentication.model.AccountResponseDTO
import com.garbelio.services.config.remoteConfig.ILocalConfiguration
import com.garbelio.services.cybersecurity.ISecurityProvider
import com.garbelio.services.interceptor.IApplicationStatusModel
import com.urbanairship.UAirship
import dagger.Lazy
import java.net.URLEncoder
import java.util.UUID
import javax.crypto.Cipher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import retrofit2.Response

class SessionRepository(
    private val remoteAuthentication: IRemoteAuthentication,
    private val userData: IUserLocalDataSource,
    private val appPrefs: SharedPreferences,
    private val basketRepository: IBasketRepository,
    private val cryptoUtilsLazy: Lazy<ICryptoUtils>,
    private val securityProvider: ISecurityProvider,
    applicationStatusModel: IApplicationStatusModel,
    localConfiguration: ILocalConfiguration,
) : ISessionRepository {

    /**
     * Kept in preferences, so the same identifier is reused across launches; init fills it only
     * while it is still empty.
     */
    private var uuid: String by SharedPreferencesDelegate(appPrefs, KEY_UUID, "")
    /**
     * Held only in memory. saveToken keeps an encrypted copy in user data, and decryptToken
     * reloads it for tokenSignIn.
     */
    var refreshToken: String = ""
    override var accessToken: String = ""

    var biometricsSignOutMessage: Boolean by SharedPreferencesDelegate(appPrefs, SYS_KEY_TOUCH_ID_SIGN_OUT, false)
    /**
     * The profile whose biometric opt-in is recorded; isTouchOptedIn checks against it before
     * trusting the stored opt-in flag.
     */
    private var biometricsProfileID: String by SharedPreferencesDelegate(appPrefs, SYS_KEY_TOUCH_ID_CURRENT_PROFILE, "")
    var biometricsOptedIn: Boolean by SharedPreferencesDelegate(appPrefs, SYS_KEY_TOUCH_ID_OPT_IN, false)

    /**
     * The first status comes from what user data already holds. accessToken has just been set to
     * an empty string, so a stored profile ID starts the session as SoftLoggedIn and an empty one
     * starts it as Anonymous.
     */
    private val _sessionStatus: MutableStateFlow<SessionStatus> = MutableStateFlow(
        if (userData.profileID.isNotEmpty()) {
            if (accessToken.isNotEmpty()) {
                SessionStatus.LoggedIn(
                    UserDetails(
                        userData.firstName,
                        userData.profileID,
                        accessToken,
                        userData.accountNumber,
                    ),
                )
            } else {
                SessionStatus.SoftLoggedIn(
                    UserDetails(
                        userData.firstName,
                        userData.profileID,
                        accessToken,
                        userData.accountNumber,
                    ),
                )
            }
        } else {
            SessionStatus.Anonymous
        },
    )

    override val sessionStatus = _sessionStatus.asStateFlow()
    /**
     * Set by setRequestingPath and sent as arg8 on the credential-based sign-ins.
     */
    private var fromPath: String = ""
    /**
     * The last credentials given to standardSignIn. profileSignIn and dobSignIn send them again,
     * and setRememberMe and the login error report read them.
     */
    private var credentials: SignInCredentials = SignInCredentials()
    /**
     * Filled by processResponse when several accounts come back, so the caller can offer a choice
     * and then call profileSignIn.
     */
    var accountOptions: List<AccountOption> = emptyList()
        private set
    /**
     * Set to the wall-clock time in milliseconds each time signedIn stores an account.
     */
    var currentLoginTime: Long? = null

    /**
     * Worked out once at construction from the configured user agent and reused for every sign-in
     * request.
     */
    private val devicePrint = applicationStatusModel.createDevicePrint(localConfiguration.userAgentApi)
    private val apiKey = localConfiguration.apiKey
    private val secretKey = localConfiguration.secretKey

    val encryptedToken: String
        get() = userData.encryptedToken

    val rememberedCredentials: Pair<String, String>
        get() = userData.rememberedCredentials

    init {
        // Only a construction that finds no saved value creates a random UUID; either way the
        // value is then attached to crash reports.
        if (uuid.isEmpty()) {
            uuid = UUID.randomUUID().toString()
        }
        CrashReportLogger.setString("uuid", uuid)
    }

    /**
     * Keeps the user and the request that timed out so a later step can sign them in again. It
     * falls back to Anonymous when no profile is stored.
     */
    override fun timedOut(request: String) {
        if (userData.profileID.isNotEmpty()) {
            _sessionStatus.value = SessionStatus.TimedOut(
                UserDetails(
                    userData.firstName,
                    userData.profileID,
                    accessToken,
                    userData.accountNumber,
                ),
                request,
            )
        } else {
            _sessionStatus.value = SessionStatus.Anonymous
        }
    }

    override fun getUniqueIdentifier(): String {
        return uuid
    }

    /**
     * Only SoftLoggedIn and LoggedIn yield a user here; every other status gives null.
     */
    override fun getUser(): UserDetails? {
        return when (val status = _sessionStatus.value) {
            is SessionStatus.SoftLoggedIn -> status.user
            is SessionStatus.LoggedIn -> status.user
            else -> null
        }
    }

    /**
     * Builds the request map shared by the account calls. The first three keys are always present,
     * and each optional key is added only when its value is non-empty, so the default arguments
     * give a body with just arg1 to arg3.
     */
    private fun accountBody(

        uuid: String,
        secret: String,
        apiKey: String,
        credentials: SignInCredentials = SignInCredentials(),
        devicePrint: String = "",
        fromPath: String = "",
        dob: String = "",
        profileID: String = "",
    ): Map<String, String> {

        val body: MutableMap<String, String> = mutableMapOf(
            "arg1" to uuid,
            "arg2" to secret,
            "arg3" to apiKey,
        )

        if (credentials.identification.isNotEmpty()) {
            val email = Patterns.EMAIL_ADDRESS?.matcher(credentials.identification)?.matches() == true
            body["arg4"] = if (email) {
                URLEncoder.encode(credentials.identification.substringBefore('@'), "UTF-8") + "@" +
                    credentials.identification.substringAfter('@')
            } else {
                credentials.identification
            }
        }
        if (credentials.password.isNotEmpty()) {
            body["arg5"] = URLEncoder.encode(credentials.password, "UTF-8")
        }
        if (credentials.postcode.isNotEmpty()) {
            body["arg6"] = credentials.postcode
        }

        if (devicePrint.isNotEmpty()) {
            body["arg7"] = devicePrint
        }

        if (fromPath.isNotEmpty()) {
            body["arg8"] = fromPath
        }

        if (dob.isNotEmpty()) {
            body["arg9"] = dob
        }

        if (profileID.isNotEmpty()) {
            body["arg9"] = profileID
        }
        // The map is recorded on crash reports, with the values under arg2, arg4, arg5 and arg6
        // passed through protect first.
        CrashReportLogger.setString(
            "accountBody",
            body.map { if (listOf("arg2", "arg4", "arg5", "arg6").contains(it.key)) it.value.protect() else it.value }.toString(),
        )
        return body
    }

    /**
     * Unlike accountBody, this always includes every key, even when its value is empty.
     */
    private fun tokenBody(
        uuid: String,
        secret: String,
        apiKey: String,
        refreshToken: String,
        devicePrint: String,
        redirect: String,
    ): Map<String, String> {
        return mapOf(
            "arg1" to uuid,
            "arg2" to secret,
            "arg3" to apiKey,
            "arg4" to refreshToken,
            "arg5" to devicePrint,
            "arg6" to redirect,
        )
    }

    /**
     * Asks the server whether a session exists for this device UUID. A reply without the error
     * flag sets the status to LoggedIn with the reply's name and profile. A null body, the error
     * flag or any exception returns false and leaves the status as it was.
     */
    suspend fun isSignedIn(): Boolean {
        return try {
            val body = accountBody(uuid, secretKey, apiKey)
            val response = remoteAuthentication.isSignedIn(body, securityProvider.secureHeader())
            val dto = response.body()

            if (dto != null && !dto.hasError) {
                _sessionStatus.value = SessionStatus.LoggedIn(dto.newlyRegistered())
                true
            } else {
                false
            }
        } catch (e: Exception) {
            false
        }
    }

    suspend fun standardSignIn(inputCredentials: SignInCredentials): SignInStatus {
        // Stored before the call so that the later profile or date-of-birth steps and remember-me
        // can reuse these credentials.
        credentials = inputCredentials
        return try {
            val body = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath,
            )

            val response = remoteAuthentication.standardSignIn(body, securityProvider.secureHeader())
            processResponse(response)
        } catch (e: Exception) {
            logDebug("standardSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    /**
     * Sends the saved credentials again along with the chosen profile ID, typically after
     * accountOptions has listed several accounts.
     */
    suspend fun profileSignIn(profileID: String): SignInStatus {
        return try {
            val body = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath,
                profileID = profileID,
            )
            val response = remoteAuthentication.profileSignIn(body, securityProvider.secureHeader())
            processResponse(response)
        } catch (e: Exception) {
            logDebug("profileSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    /**
     * Success needs both an HTTP success code and a body without the error flag, and only then is
     * the biometric sign-out message flag set. Local session data is left as it is; clearSession
     * resets that.
     */
    suspend fun signOut(): Boolean {
        return try {
            val body = accountBody(uuid, secretKey, apiKey)
            val response = remoteAuthentication.signOut(body)
            if (response.isSuccessful) {
                response.body()?.let {
                    if (!it.hasError) {
                        biometricsSignOutMessage = true
                        return true
                    }
                }
            }
            false
        } catch (e: Exception) {
            false
        }
    }

    suspend fun dobSignIn(dob: String): SignInStatus {
        return try {
            val body = accountBody(
                uuid,
                secretKey,
                apiKey,
                credentials,
                devicePrint,
                fromPath,
                dob,
            )
            val response = remoteAuthentication.dobSignIn(body, securityProvider.secureHeader())
            processResponse(response)
        } catch (e: Exception) {
            logDebug("dobSignIn", "exception: $e")
            SignInStatus.Error(e)
        }
    }

    suspend fun tokenSignIn(redirect: String): SignInStatus {
        // With no refresh token in memory, this fails at once without a network request.
        // decryptToken or an earlier sign-in must have filled the token.
        if (refreshToken.isEmpty()) return SignInStatus.Error(Throwable(BIOMETRIC_SIGN_IN_ERROR))

        return try {
            val body = tokenBody(uuid, secretKey, apiKey, refreshToken, devicePrint, redirect)
            val response = remoteAuthentication.tokenSignIn(body, securityProvider.secureHeader())
            processResponse(response)
        } catch (e: Exception) {
            logDebug("tokenSignIn", "ex ${e.message}")
            SignInStatus.Error(e)
        }
    }

    /**
     * Turns any account reply into a SignInStatus. A null body becomes an Error. Otherwise the
     * account is stored when exactly one user is listed, and ErrorsHandler uses the error code to
     * choose which action to run.
     */
    private suspend fun processResponse(response: Response<AccountResponseDTO>): SignInStatus {
        val dto = response.body()

        // Reports on the underlying network response, when there is one, before the body is
        // examined.
        response.raw().networkResponse?.run {
            LoginNetworkErrorReport.processLoginErrorReport(this, dto, credentials)
        }

        if (dto != null) {

            // With two or more users nothing is stored and the error code is replaced below. With
            // no users or a null list, the reply's own code is used.
            dto.users?.let { if (it.size == 1) signedIn(dto) }
            val errorCode = when {
                response.body()?.users?.size ?: 0 > 1 -> "SD104" // More than one account returned
                else -> dto.errorCode
            }
            logDebug(logTag(this), "Process sign in response [$errorCode]")
            // The completion actions rebuild the user from the user data that signedIn has just
            // written, so that write must happen before this call.
            return ErrorsHandler().handleError(
                errorCode = errorCode,
                accountResponse = dto,
                completeAction = {
                    _sessionStatus.value = SessionStatus.LoggedIn(
                        UserDetails(
                            userData.firstName,
                            userData.profileID,
                            accessToken,
                            userData.accountNumber,
                        ),
                    )
                    setRememberMe()
                    SignInStatus.Complete(dto.redirectPage)
                },
                passwordUpdateRequiredAction = {
                    _sessionStatus.value = SessionStatus.LoggedIn(
                        UserDetails(
                            userData.firstName,
                            userData.profileID,
                            accessToken,
                            userData.accountNumber,
                            true,
                        ),
                    )
                    setRememberMe()
                    SignInStatus.PasswordUpdate(dto.redirectPage)
                },
                multiAccountAction = { accountOptions = dto.users?.map { mapToEntity(it) } ?: emptyList() },
                secretKeyAction = {
                    logError(
                        TAG,
                        "Wrong Secret Key",
                        Exception("SD200: ${dto.errorMessage}"),
                    )
                },
                errorAction = { logError(TAG, "Unknown action", Error("${dto.errorCode}: ${dto.errorMessage}")) },
            )
        } else {
            return SignInStatus.Error(Error())
        }
    }

    /**
     * Writes the first listed account and both tokens, updates the basket count and links push
     * messaging to the profile. It encrypts the refresh token again when this profile has opted
     * into biometrics.
     */
    private fun signedIn(accountResponse: AccountResponseDTO) {
        currentLoginTime = System.currentTimeMillis()
        accountResponse.users?.first()?.let { account ->
            userData.firstName = account.userFirstName
            userData.accountNumber = account.accountNo
            userData.profileID = account.userProfileId
            accessToken = accountResponse.access_token
            refreshToken = accountResponse.refresh_token
            basketRepository.updateCount(accountResponse.currentBasketCount)

            try {
                UAirship.shared().namedUser.setId(account.userProfileId)
                logDebug("PUSH", pushConfigInfo())
            } catch (e: IllegalStateException) {
                logError(logTag(this), e)
            }

            if (isTouchOptedIn(account.userProfileId, false)) {
                saveToken()
            }
        }
    }

    /**
     * Updates only the name and profile ID; the account number keeps whatever user data already
     * held.
     */
    private fun AccountResponseDTO.newlyRegistered(): UserDetails {
        userData.firstName = userFirstName
        userData.profileID = userProfileId
        UAirship.shared().namedUser.setId(userProfileId)
        return UserDetails(
            userData.firstName,
            userData.profileID,
            accessToken,
            userData.accountNumber,
        )
    }

    /**
     * Reads the stored opt-in flag directly and falls back to the given default when the flag was
     * never written.
     */
    private fun checkCurrentTouchID(defaultOpt: Boolean): Boolean {
        return appPrefs.getBoolean(SYS_KEY_TOUCH_ID_OPT_IN, defaultOpt)
    }

    /**
     * Drops the access token but keeps the user, so getUser still returns them.
     */
    override fun setStatusSoftSignedIn() {
        accessToken = ""
        _sessionStatus.value = SessionStatus.SoftLoggedIn(
            UserDetails(
                userData.firstName,
                userData.profileID,
                accessToken,
                userData.accountNumber,
            ),
        )
    }

    /**
     * Acts only while a user is present. It encrypts the current refresh token and records that
     * user as opted into biometrics.
     */
    fun authenticatedUser() {
        getUser()?.let {
            saveToken()
            setUserTouchID(it.id, true)
        }
    }

    /**
     * A stored opt-in counts only for the profile that set it. For any other profile, the sign-out
     * message flag is removed and the default is returned.
     */
    fun isTouchOptedIn(profileID: String, defaultOpt: Boolean): Boolean {
        return if (profileID == biometricsProfileID) {
            checkCurrentTouchID(defaultOpt)
        } else {
            appPrefs.edit { remove(SYS_KEY_TOUCH_ID_SIGN_OUT) }
            defaultOpt
        }
    }

    fun setUserTouchID(profileID: String, optIn: Boolean) {
        biometricsProfileID = profileID
        biometricsOptedIn = optIn
    }

    fun setRequestingPath(path: String) {
        fromPath = path
    }

    /**
     * Remembers the identifier and postcode together, and only when both are non-empty.
     */
    private fun setRememberMe() {
        if (
            credentials.identification.isNotEmpty() &&
            credentials.postcode.isNotEmpty()
        ) {
            userData.rememberedCredentials =
                Pair(credentials.identification, credentials.postcode)
        }
    }

    /**
     * Builds a debug line from the push library version, the notification setting and the named
     * user ID.
     */
    private fun pushConfigInfo(): String {
        return "${UAirship.shared().airshipVersion} " +
            when (UAirship.shared().pushManager.userPushNotificationsEnabled) {
                true -> "ENABLED"
                false -> "DISABLED"
            } +
            " ${UAirship.shared().namedUser.id}"
    }

    fun clearRememberMe() {
        userData.rememberedCredentials = Pair("", "")
    }

    /**
     * Wipes user data and both in-memory tokens and returns the session to Anonymous. The device
     * UUID and the biometric preferences are kept.
     */
    fun clearSession() {
        userData.clear()
        refreshToken = ""
        accessToken = ""
        _sessionStatus.value = SessionStatus.Anonymous
    }

    fun clearToken() {
        userData.encryptedToken = ""
    }

    /**
     * Encrypts the in-memory refresh token with the cipher from requestEncryptionCipher. On
     * failure the error is logged and the stored token stays as it was.
     */
    fun saveToken() {
        try {
            val cipher = cryptoUtilsLazy.get().requestEncryptionCipher()
            userData.encryptedToken = cryptoUtilsLazy.get().encryptString(refreshToken, cipher)
        } catch (e: Exception) {
            logError(TAG, "Error saving token", e)
        }
    }

    /**
     * The caller supplies a cipher ready for decryption. The result replaces the in-memory refresh
     * token that tokenSignIn sends.
     */
    fun decryptToken(cipher: Cipher) {
        refreshToken = cryptoUtilsLazy.get().decryptString(userData.encryptedToken, cipher)
    }

    /**
     * True when an encrypted token exists and the stored profile has opted in.
     */
    fun biometricLoginInUse() =
        userData.encryptedToken.isNotEmpty() && isTouchOptedIn(userData.profileID, false)

    /**
     * Publishes the stored user while a biometric check runs, using whatever access token is in
     * memory.
     */
    fun biometricsProcessing() {
        _sessionStatus.value = SessionStatus.BiometricsProcessing(
            UserDetails(
                userData.firstName,
                userData.profileID,
                accessToken,
                userData.accountNumber,
            ),
        )
    }

    /**
     * True only when biometrics are in use and no successful sign-out has set the message flag.
     */
    fun checkShowTouchIDSignOutMessage() =
        biometricLoginInUse() && !biometricsSignOutMessage

    companion object {
        private const val TAG = "LOGIN"
        const val BIOMETRIC_SIGN_IN_ERROR = "Biometric Sign in Error"

        private const val SYS_KEY_TOUCH_ID_SIGN_OUT = "touch_id_sign_out"
        const val SYS_KEY_TOUCH_ID_OPT_IN = "touch_id_opt_in"
        const val SYS_KEY_TOUCH_ID_CURRENT_PROFILE = "touch_id_current_profile"
        private const val KEY_UUID = "KEY_UUID"
    }
}
