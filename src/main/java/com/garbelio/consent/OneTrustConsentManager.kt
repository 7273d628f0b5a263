/*
 * Wraps the OneTrust SDK. It starts the SDK and shows the banner or preference center, answers
 * consent queries by SDK id or by group, and injects the consent script into web views. Callbacks
 * in consentCallbacks are re-evaluated together when the SDK listener fires. In debug mode,
 * answers by id are forced to DENY unless the stored overrides set them to true.
 */
package com.garbelio.consent

import android.content.Context
import android.content.SharedPreferences
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.onetrust.otpublishers.headless.Public.DataModel.OTSdkParams
import com.onetrust.otpublishers.headless.Public.OTCallback
import com.onetrust.otpublishers.headless.Public.OTPublishersHeadlessSDK
import com.onetrust.otpublishers.headless.Public.Response.OTResponse
import com.garbelio.data.qualifier.DebugMode
import com.garbelio.platform.extension.convertToMapParsable
import com.garbelio.platform.utils.logging.logDebug
import com.garbelio.platform.utils.logging.logTag
import com.melrevia.injection.qualifier.AppContext
import com.melrevia.injection.qualifier.AppPreferences
import javax.inject.Inject
import javax.inject.Named

class OneTrustConsentManager @Inject constructor(
	@AppContext context: Context,
	@Named("consent_id") private val consentID: String,
	@AppPreferences private val appPreferences: SharedPreferences,
	@DebugMode private val debugMode: Boolean
) : IConsentManager {

	companion object {}

	/**
	 * Maps consent categories to the SDK group codes used by getGroupConsentStatus.
	 */
	enum class ConsentGroupId(private val groupCode: String) {

		STRICTLY_NECESSARY("C0001"),

		PERFORMANCE("C0002"),

		FUNCTIONAL("C0003"),

		TARGETING("C0004");

		fun getGroupCode(): String = groupCode

	}

	/**
	 * Keyed by SDK id; notifyConsentListeners calls each callback with that id's current status.
	 */
	override val consentCallbacks: MutableMap<String, (ConsentStatus) -> Unit> = mutableMapOf()

	private val sdk = OTPublishersHeadlessSDK(context)

	private val sdkParams: OTSdkParams = OTSdkParams.SdkParamsBuilder().build()

	/**
	 * Loaded from the "analytics_override" preference on a read while empty, then cached. A value
	 * is true only when its text is "true" ignoring case, and an empty result is re-read on every
	 * access.
	 */
	var analyticsOverrides: Map<String, Boolean> = emptyMap()
		get() = field.ifEmpty {

			field = appPreferences.getString("analytics_override", "")
				.convertToMapParsable()
				.associate { it.first to it.second.toBoolean() }

			return@ifEmpty field

		}
		private set

	override fun registerConsentListener(id: String, callback: (ConsentStatus) -> Unit) {

		super.registerConsentListener(id, callback)

	}

	private fun notifyConsentListeners() {

		consentCallbacks.forEach { (consentId: String, callback: (ConsentStatus) -> Unit) ->

			callback(getConsentStatus(consentId))

		}

	}

	override fun setConsentEventListener(event: (ConsentStatus) -> Unit) {

		sdk.addEventListener(

			onConsentChanged(event) { consentStatusMap: Map<ConsentStatus, String> ->

				notifyConsentListeners()

			}

		)

	}

	override fun showConsentUi(activity: FragmentActivity, force: Boolean) {

		if (force) {

			val mainWebApp: Boolean = appPreferences.getBoolean(
				"consent_manager_web",
				false
			)

			// With the web flag set, forcing saves the two fixed consent entries instead of
			// showing the preference center.
			if (mainWebApp) {

				sdk.saveConsent("Banner - Allow All")
				sdk.saveConsent("Banner - Continue Without Accepting")

			} else {

				sdk.showPreferenceCenterUI(activity)

			}

		} else {

			// Without force, the SDK is started first and the UI is chosen only in the success
			// callback; a failure is only logged.
			sdk.startSDK(

				"cdn-ukwest.onetrust.com",
				consentID,
				"en", sdkParams,

				object : OTCallback {

					override fun onFailure(otErrorResponse: OTResponse) {

						val responseCode: Int = otErrorResponse.getResponseCode()
						val responseMessage: String = otErrorResponse.getResponseMessage()
						logDebug(logTag(), "$responseCode $responseMessage")

					}

					override fun onSuccess(otSuccessResponse: OTResponse) {

						val responseData: String? = otSuccessResponse.getResponseData()

						responseData?.let {

							logDebug(logTag(), responseData)

						}

						// Read again here because the callback runs later, so the flag's value at
						// success time decides.
						val mainWebApp: Boolean = appPreferences.getBoolean(
							"consent_manager_web",
							false
						)

						if (mainWebApp) {

							sdk.saveConsent("Banner - Allow All")
							sdk.saveConsent("Banner - Continue Without Accepting")

						} else if (sdk.shouldShowBanner()) {

							sdk.showBannerUI(activity)

						}

					}

				}

			)

		}

	}

	override fun injectConsentScript(webView: WebView) {

		// The script's result is discarded because no callback is given.
		webView.evaluateJavascript("javascript:" + sdk.getOTConsentJSForWebView(), null)

	}

	override fun getConsentStatus(id: String): ConsentStatus {

		// In debug mode only ids explicitly overridden to true may report the SDK status
		if (debugMode && analyticsOverrides[id] != true) {

			return ConsentStatus.DENY

		}

		// Example: with debugMode on and overrides {"a" to true}, "a" reaches this SDK lookup,
		// while "b" or an id mapped to false returned DENY above.
		var consentCode: Int = sdk.getConsentStatusForSDKId(id)

		return ConsentStatus.fromCode(consentCode)

	}

	override fun shouldShowBanner(): Boolean {

		return sdk.shouldShowBanner()

	}

	override fun isConsentGiven(id: String): Boolean {

		// Any status other than DENY counts as given.
		return getConsentStatus(id) != ConsentStatus.DENY

	}

	fun getGroupConsentStatus(groupId: ConsentGroupId): ConsentStatus {

		val consentCode: Int = sdk.getConsentStatusForGroupId(groupId.getGroupCode())

		return ConsentStatus.fromCode(consentCode)

	}

}
