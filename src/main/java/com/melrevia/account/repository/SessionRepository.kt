/*
 * Manages the signed-in session: profile fields and the encrypted refresh token persist in
 * userPrefs, while the device id and biometric flags persist in appPrefs, and the access and
 * refresh tokens live only in memory. Each sign-in call builds a request body from the device id,
 * configuration keys, stored credentials and requesting path, then processResponse turns the
 * reply's error code into a SignInStatus. That step also publishes the session through
 * sessionStatus and the redirect page through webRedirect. standardSignIn must run first, because
 * dobSignIn and profileSignIn reuse the credentials it stores, and clearSession wipes only
 * userPrefs.
 */
package com.melrevia.account.repository

import android.content.SharedPreferences
import android.util.Log

import androidx.core.content.edit
import androidx.lifecycle.MutableLiveData

import com.melrevia.OpenClassOnDebug
import com.melrevia.account.model.AccountOption
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.service.AccountResponse
import com.melrevia.account.service.AccountService
import com.melrevia.account.service.accountBody
import com.melrevia.account.service.tokenBody
import com.melrevia.authentication.domain.util.ICryptoUtils
import com.melrevia.basket.repository.IBasketRepository
import com.melrevia.configuration.model.IConfigurationRepository
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.LiveEvent
import com.melrevia.utils.ServiceException
import com.melrevia.utils.SharedPreferencesDelegate
import com.urbanairship.UAirship

import dagger.Lazy

import java.util.UUID

@OpenClassOnDebug
class SessionRepository(
    private val service: AccountService,
    private val configurationRepository: IConfigurationRepository,
    private val userPrefs: SharedPreferences,
    private val appPrefs: SharedPreferences,
    private val basketRepository: IBasketRepository,
    private val cryptoUtilsLazy: Lazy<ICryptoUtils>
) {

    /**
     * Both remembered values start empty and are written only by setRememberMe, after a successful
     * or password-update sign-in.
     */
    private var rememberAccount by SharedPreferencesDelegate(userPrefs, KEY_ACCOUNT, "")
    private var rememberPostcode by SharedPreferencesDelegate(userPrefs, KEY_POSTCODE, "")
    /**
     * A non-empty profileID marks a known user; the initial sessionStatus and timedOut both branch
     * on it.
     */
    private var profileID by SharedPreferencesDelegate(userPrefs, KEY_PROFILE_ID, "")
    private var accountNumber by SharedPreferencesDelegate(
        userPrefs,
        KEY_ACCOUNT_NUMBER,
        ""
    )
    private var firstName by SharedPreferencesDelegate(userPrefs, KEY_FIRST_NAME, "")
    /**
     * Kept in appPrefs, so clearing userPrefs on sign-out keeps the same device id.
     */
    private var uuid by SharedPreferencesDelegate(appPrefs, KEY_UUID, "")
    /**
     * The encrypted token is stored in userPrefs and erased by clearSession, whereas the plain
     * tokens are in memory only and are empty in every new instance.
     */
    var encryptedToken by SharedPreferencesDelegate(userPrefs, KEY_REFRESH, "")
    var refreshToken = ""
    var accessToken = ""


    /**
     * Set to true at the start of signOut, and removed from prefs by isTouchOptedIn when a
     * different profile is checked, after which it reads back as false.
     */
    private var showTouchIDSignOutMessage by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_SIGN_OUT,
        false
    )
    var currentTouchIDProfile by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_CURRENT_PROFILE,
        ""
    )
    var currentTouchIDOpt by SharedPreferencesDelegate(
        appPrefs,
        SYS_KEY_TOUCH_ID_OPT_IN,
        false
    )

    /**
     * Built on first access; since accessToken is in memory only, a stored profileID on a fresh
     * instance gives SoftLoggedIn unless a token was set first. postValue delivers on the main
     * thread later, so value can still be null straight after this runs.
     */
    val sessionStatus: MutableLiveData<SessionStatus> by lazy {
        val liveData = MutableLiveData<SessionStatus>()
        //state preserved
        liveData.postValue(
            if (profileID.isNotEmpty()) {
                if (this.accessToken.isNotEmpty()) {
                    SessionStatus.LoggedIn(
                        UserDetails(
                            firstName,
                            profileID,
                            this.accessToken,
                            accountNumber
                        )
                    )
                } else {
                    SessionStatus.SoftLoggedIn(
                        UserDetails(
                            firstName,
                            profileID,
                            this.accessToken,
                            accountNumber
                        )
                    )
                }
            } else SessionStatus.Anonymous
        )
        liveData
    }

    /**
     * Each redirect page is wrapped in a LiveEvent, giving one event per sign-in result.
     */
    val webRedirect = MutableLiveData<LiveEvent<String>>()

    /**
     * Sent in every sign-in body built by accountBody; set through setRequestingPath before
     * signing in.
     */
    private var fromPath: String = ""

    /**
     * Filled only when a response lists more than one user, and exposed through getAccountOptions.
     */
    private var accountOptions = emptyList<AccountOption>()

    /**
     * Holds the last standardSignIn input, reused by dobSignIn, profileSignIn and setRememberMe.
     */
    private var credentials = SignInCredentials()

    private var dob: String = ""

    private var profile: String = ""

    /**
     * Sent as the sensor header on every service call here except signOut.
     */
    private fun secureSensorHeader(): String {
        return configurationRepository.akamaiSecureHeader()
    }

    fun getUniqueIdentifier(): String {
        return uuid
    }

    /**
     * Runs after the delegates above, so the id is generated once and then read back from appPrefs
     * by later instances.
     */
    init {
        if (uuid.isEmpty()) uuid = UUID.randomUUID().toString()
    }

    // Only returned when both the account and the postcode were remembered
    fun getRememberedCredentials(): Pair<String, String>? {
        // Both values must be non-empty; one missing value yields null.
        return if (rememberAccount.isNotEmpty() && rememberPostcode.isNotEmpty()) {
            Pair(rememberAccount, rememberPostcode)
        } else null
    }

    /**
     * Reads the latest delivered value, so Anonymous, TimedOut or a value still in flight all give
     * null.
     */
    fun getUser(): UserDetails? {
        return when (val value = sessionStatus.value) {
            is SessionStatus.SoftLoggedIn -> value.user
            is SessionStatus.LoggedIn -> value.user
            else -> null
        }
    }

    fun setRequestingPath(path: String) {
        fromPath = path
    }

    /**
     * Encrypts the current in-memory refreshToken, so it must run after a sign-in has set it; on
     * failure the exception is logged and encryptedToken keeps its old value.
     */
    fun saveToken() {
        try {
            val cipher = cryptoUtilsLazy.get().requestEncryptionCipher()
            encryptedToken = cryptoUtilsLazy.get().encryptString(refreshToken, cipher)
        } catch (exception: Exception) {
            CrashReporting.logException(exception)
        }
    }

    fun clearToken() {
        encryptedToken = ""
    }

    /**
     * Credentials are stored before the request so a following DOB or profile step can resend
     * them. A null body or any exception gives Error(Error()), and the original exception is
     * dropped.
     */
    suspend fun standardSignIn(inputCredentials: SignInCredentials): SignInStatus {
        this.credentials = inputCredentials
        try {
            return service.standardSignIn(
                accountBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey,
                    this.credentials,
                    configurationRepository.devicePrint,
                    fromPath
                ),
                secureSensorHeader()
            ).body()?.let {
                processResponse(it)
            } ?: SignInStatus.Error(Error())
        } catch (e: Exception) {
            return SignInStatus.Error(Error())
        }
    }

    /**
     * The parameter shadows the dob field, which this method leaves unchanged; the date goes only
     * into the request body.
     */
    suspend fun dobSignIn(dob: String): SignInStatus {
        try {
            return service.dobSignIn(
                accountBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey,
                    this.credentials,
                    configurationRepository.devicePrint,
                    fromPath,
                    dob
                ),
                secureSensorHeader()
            ).body()
                ?.let {
                    processResponse(it)
                } ?: SignInStatus.Error(Error())
        } catch (e: Exception) {
            return SignInStatus.Error(Error())
        }
    }

    /**
     * The parameter shadows the profileID property, which changes only when processResponse stores
     * a single returned user; the body gets an empty date of birth.
     */
    suspend fun profileSignIn(profileID: String): SignInStatus {
        try {
            return service.profileSignIn(
                accountBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey,
                    this.credentials,
                    configurationRepository.devicePrint,
                    fromPath,
                    "",
                    profileID
                ),
                secureSensorHeader()
            ).body()
                ?.let {
                    processResponse(it)
                } ?: SignInStatus.Error(Error())
        } catch (e: Exception) {
            return SignInStatus.Error(Error())
        }
    }

    /**
     * Sends the in-memory refreshToken, not encryptedToken, so refreshToken must be restored first
     * or an empty token is sent.
     */
    suspend fun tokenSignIn(redirect: String): SignInStatus {
        try {
            return service.tokenSignIn(
                tokenBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey,
                    this.refreshToken,
                    configurationRepository.devicePrint,
                    redirect
                ),
                secureSensorHeader()
            ).body()?.let {
                processResponse(it)
            } ?: SignInStatus.Error(Error())
        } catch (e: Exception) {
            return SignInStatus.Error(Error())
        }
    }

    /**
     * Exactly one user stores that user's details even if an error code follows: one user with the
     * DOB code saves the tokens and still returns DOBRequired. Two users replace any code with
     * MULTI_ACCOUNT_CODE. Null or no users leave the stored fields as they were.
     */
    private fun processResponse(accountResponse: AccountResponse): SignInStatus {
        accountResponse.users?.let {
            when {
                it.size == 1 -> {
                    signedIn(accountResponse)
                }
                it.size > 1 -> {
                    //form new response with selection error
                    accountResponse.errorCode = MULTI_ACCOUNT_CODE
                }
            }
        }
        // Codes with no branch, including AUTH_TOKEN_ERROR_CODE, fall through to the
        // unknown-action log below.
        when (accountResponse.errorCode) {
            //e.g. success when can redirect straight in.
            "" -> {
                // The details come from the fields signedIn has just written, or from earlier
                // values if no single user came back.
                sessionStatus.postValue(
                    SessionStatus.LoggedIn(
                        UserDetails(
                            firstName,
                            profileID,
                            accessToken,
                            this.accountNumber
                        )
                    )
                )
                // The redirect is posted after the session, so observers of both see the LoggedIn
                // state first.
                webRedirect.postValue(LiveEvent(accountResponse.redirectPage))
                setRememberMe()
                return SignInStatus.Complete
            }
            //Get to change pass
            PASSWORD_UPDATE_REQUIRED_CODE -> {
                // The extra true argument is the only difference from the success branch's
                // UserDetails.
                sessionStatus.postValue(
                    SessionStatus.LoggedIn(
                        UserDetails(
                            firstName,
                            profileID,
                            accessToken,
                            this.accountNumber,
                            true
                        )
                    )
                )
                CrashReporting.setString("password_update", "true")
                setRememberMe()
                return SignInStatus.PasswordUpdate(accountResponse.redirectPage)
            }
            //request DOB
            DOB_REQUIRED_CODE -> {
                // No session is posted and the credentials stay stored, so dobSignIn can continue
                // with them.
                CrashReporting.setString("account_date_of_birth", "true")
                return SignInStatus.DOBRequired
            }
            //request account selection
            MULTI_ACCOUNT_CODE -> {
                CrashReporting.setString("account_selection", "true")
                // Kept so the UI can offer a choice via getAccountOptions.
                accountOptions = accountResponse.users ?: emptyList()
                return SignInStatus.MultipleAccounts
            }
            SECRET_KEY_ERROR_CODE -> {
                // The device id is attached to the crash report with the server's message.
                val exception = Exception(accountResponse.errorMessage)
                CrashReporting.setString("error_name", "Wrong Secret Key")
                CrashReporting.setString("error_code", SECRET_KEY_ERROR_CODE)
                CrashReporting.setString("uuid", uuid)
                CrashReporting.logException(exception)
                return SignInStatus.Error(ServiceException(accountResponse))
            }
            // Both this code and the next return AccountNumberRequired with the server message and
            // differ only in the reason.
            AUTH_NON_UK_ERROR_CODE -> {
                return SignInStatus.AccountNumberRequired(
                    accountResponse.errorMessage,
                    SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE
                )
            }
            AUTH_BLACKLISTED_ERROR_CODE -> {
                return SignInStatus.AccountNumberRequired(
                    accountResponse.errorMessage,
                    SignInStatus.AccountNumberRequired.Reason.BLACKLISTED
                )
            }
            //no other checks so just error
            CREDENTIALS_ERROR_CODE -> {
                return SignInStatus.Error(ServiceException(accountResponse))
            }
        }
        // Reached by any code without a return above, which is logged with the message before
        // returning a ServiceException.
        CrashReporting.logException(java.lang.Error("Unknown AccountRepository action ${accountResponse.errorCode} ${accountResponse.errorMessage}"))
        return SignInStatus.Error(ServiceException(accountResponse))
    }

    fun getAccountOptions(): List<AccountOption> {
        return accountOptions
    }

    /**
     * Only called when exactly one user is present, so the first entry is that user; it overwrites
     * both in-memory tokens and the basket count.
     */
    private fun signedIn(accountResponse: AccountResponse) {
        accountResponse.users?.get(0)?.let { user ->
            firstName = user.userFirstName
            this.accountNumber = user.accountNo
            profileID = user.userProfileId
            accessToken = accountResponse.access_token
            refreshToken = accountResponse.refresh_token
            basketRepository.updateCount(accountResponse.currentBasketCount)
            CrashReporting.setUserIdentifier(user.userProfileId)
            // UAirship.shared() throws IllegalStateException before the push SDK is ready, and
            // that case is skipped so sign-in still completes.
            try {
                with(UAirship.shared()) {
                    namedUser.id = user.userProfileId
                    Log.d("PUSH", "${pushManager.channelId} ${if (pushManager.userNotificationsEnabled) "ENABLED" else "DISABLED"} ${namedUser.id}")
                }
            } catch (e: IllegalStateException) {
                //airship not ready.
            }
            CrashReporting.setString("signed_in", "true")
        }
    }

    /**
     * An empty error code posts LoggedIn via newlyRegistered, reusing the in-memory accessToken
     * and stored accountNumber; any other outcome or exception returns false and leaves
     * sessionStatus alone.
     */
    suspend fun isSignedIn(): Boolean {
        try {
            val response = service.isSignedIn(
                accountBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey
                ),
                secureSensorHeader()
            ).body()
            return if (response != null && response.errorCode.isEmpty()) {
                sessionStatus.postValue(
                    SessionStatus.LoggedIn(
                        newlyRegistered(response)
                    )
                )
                true
            } else false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * The sign-out flag is set before the network call, so it stays true even when the call fails.
     * The session is cleared only on a successful response whose body has an empty error code.
     */
    suspend fun signOut(): Boolean {
        try {
            showTouchIDSignOutMessage = true
            val response = service.signOut(
                accountBody(
                    uuid,
                    configurationRepository.secretKey,
                    configurationRepository.apiKey
                )
            )
            if (response.isSuccessful) {
                response.body()?.let {
                    if (it.errorCode.isEmpty()) {
                        clearSession()
                        return true
                    }
                }
            }
            return false
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * Unlike signedIn, the push call here is not wrapped, so an exception from it reaches
     * isSignedIn's catch, which returns false after firstName and profileID are already stored.
     */
    private fun newlyRegistered(signedInResponse: AccountResponse): UserDetails {
        firstName = signedInResponse.userFirstName
        profileID = signedInResponse.userProfileId
        with(UAirship.shared()) {
            namedUser.id = signedInResponse.userProfileId
            Log.d("PUSH", "${pushManager.channelId} ${if (pushManager.userNotificationsEnabled) "ENABLED" else "DISABLED"} ${namedUser.id}")
        }
        return UserDetails(
            firstName,
            profileID,
            accessToken,
            this.accountNumber
        )
    }

    /**
     * Returns early only when both values are empty; if one is empty, both are still saved, and
     * getRememberedCredentials then returns null.
     */
    private fun setRememberMe() {
        if (credentials.identification.isEmpty() && credentials.postcode.isEmpty()) return
        rememberAccount = credentials.identification
        rememberPostcode = credentials.postcode
    }

    fun clearRememberMe() {
        rememberAccount = ""
        rememberPostcode = ""
    }

    /**
     * clear() removes every userPrefs key, including remembered credentials, profile fields and
     * encryptedToken, while appPrefs keeps the device id and biometric flags. Anonymous is posted
     * twice with the same value.
     */
    fun clearSession() {
        userPrefs.edit {
            clear()
        }
        refreshToken = ""
        accessToken = ""
        sessionStatus.postValue(SessionStatus.Anonymous)
        CrashReporting.setString("signed_in", "false")
        sessionStatus.postValue(SessionStatus.Anonymous)
    }

    /**
     * Needs a stored encrypted token and an opt-in for the stored profileID, defaulting to false;
     * the call can remove the sign-out flag as a side effect.
     */
    fun biometricLoginInUse() = encryptedToken.isNotEmpty() && isTouchOptedIn(profileID, false)

    //value for touch switch
    private fun checkCurrentTouchID(defaultOpt: Boolean) = appPrefs.getBoolean(SYS_KEY_TOUCH_ID_OPT_IN, defaultOpt)

    /**
     * If profileID matches currentTouchIDProfile, this returns the stored opt-in, or defaultOpt
     * when none is stored. Otherwise it removes the sign-out flag and returns defaultOpt. For
     * example, with stored profile "A", asking about "B" with false returns false and removes the
     * flag.
     */
    fun isTouchOptedIn(profileID: String, defaultOpt: Boolean) =
        if (profileID == currentTouchIDProfile) {
            checkCurrentTouchID(defaultOpt)
        } else {
            appPrefs.edit {
                remove(SYS_KEY_TOUCH_ID_SIGN_OUT)
            }
            defaultOpt
        }

    /**
     * Only one profile is tracked, so opting in for one profile replaces the previous profile's
     * choice.
     */
    fun setUserTouchID(profileID: String, optIn: Boolean) {
        currentTouchIDProfile = profileID
        currentTouchIDOpt = optIn
    }

    /**
     * Once signOut sets the flag this stays false until isTouchOptedIn is called for a different
     * profile and removes it.
     */
    fun checkShowTouchIDSignOutMessage(): Boolean = biometricLoginInUse() && !showTouchIDSignOutMessage

    /**
     * A known profile keeps its details as TimedOut; with no profileID the session falls back to
     * Anonymous.
     */
    fun timedOut() {
        if (profileID.isNotEmpty()) {
            sessionStatus.postValue(
                SessionStatus.TimedOut(
                    UserDetails(
                        firstName,
                        profileID,
                        accessToken,
                        accountNumber
                    )
                )
            )
        } else {
            sessionStatus.postValue(SessionStatus.Anonymous)
        }
    }

    /**
     * The SD codes are compared against AccountResponse.errorCode in processResponse.
     */
    companion object {
        private const val KEY_ACCOUNT = "KEY_ACCOUNT"
        private const val KEY_POSTCODE = "KEY_POSTCODE"
        private const val KEY_ACCOUNT_NUMBER = "KEY_ACCOUNT_NUMBER"
        private const val KEY_FIRST_NAME = "KEY_FIRST_NAME"
        private const val KEY_REFRESH = "KEY_REFRESH"
        private const val KEY_UUID = "KEY_UUID"
        const val PASSWORD_UPDATE_REQUIRED_CODE = "SD102"
        const val DOB_REQUIRED_CODE = "SD103"
        const val MULTI_ACCOUNT_CODE = "SD104"
        const val SECRET_KEY_ERROR_CODE = "SD200"
        const val AUTH_TOKEN_ERROR_CODE = "SD201"
        const val AUTH_NON_UK_ERROR_CODE = "SD210"
        const val AUTH_BLACKLISTED_ERROR_CODE = "SD211"
        const val CREDENTIALS_ERROR_CODE = "SD401"
        const val KEY_PROFILE_ID = "KEY_PROFILE_ID"

        /**
         * These keys live in appPrefs, so biometric settings survive clearSession.
         */
        const val SYS_KEY_TOUCH_ID_OPT_IN = "touch_id_opt_in"
        const val SYS_KEY_TOUCH_ID_CURRENT_PROFILE = "touch_id_current_profile"
        private const val SYS_KEY_TOUCH_ID_SIGN_OUT = "touch_id_sign_out"
        const val SECURE_SENSOR_HEADER = "X-acf-sensor-data"
        const val SIGN_IN_MODE = 0
        const val AUTHORISE_MODE = 1

        const val USER_SHARED_PREFERENCES = "USER_PREFERENCES"

        private const val BIOMETRICS_LOG_IN = "biometrics"
        private const val CREDENTIALS_LOG_IN = "credentials"

    }
}
