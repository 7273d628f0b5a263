/*
 * Page scripts call the @JavascriptInterface methods of this bridge object to report commerce,
 * content and session events, basket counts, product data and navigation requests. Payloads arrive
 * as JSON strings, are parsed with the injected Moshi instance or org.json, and go to the event
 * sender, basket repository, tracking controller or the bound WebViewModel. bindWebViewModel must
 * run before page scripts fire: every model call is a safe call, dropped while the field is null,
 * and downcasts to ProductViewModel or MyAccountViewModel skip other model types. The WebView
 * invokes bridge methods on a background thread, not the main thread.
 */
package com.melrevia.webview

import android.util.Log
import android.webkit.JavascriptInterface
import com.melrevia.basket.data.CommerceTransaction
import com.melrevia.basket.repository.IBasketRepository
import com.melrevia.events.CommerceEvents
import com.melrevia.events.sendCommerceEvent
import com.melrevia.events.ContentEvents
import com.melrevia.events.sendContentEvent
import com.melrevia.events.SessionEvents
import com.melrevia.events.sendSessionEvent
import com.melrevia.injection.module.NetModule
import com.melrevia.model.toPx
import com.melrevia.myaccount.viewmodel.MyAccountViewModel
import com.melrevia.products.viewmodel.ProductViewModel
import com.melrevia.tracking.ITrackingController
import com.melrevia.utils.CrashReporting
import com.melrevia.utils.ServiceException
import com.melrevia.webservice.BaseResponse
import com.melrevia.webview.model.AmplianceImageItem
import com.melrevia.webview.model.BasketCountWebEvent
import com.melrevia.webview.model.CheckoutWebEvent
import com.melrevia.webview.model.ContentWebEvent
import com.melrevia.webview.model.RegistrationWebEvent
import com.melrevia.webview.model.ShareButtonWebEvent
import com.melrevia.webview.model.UniversalVariableProductData
import com.melrevia.webview.viewmodel.WebViewModel
import com.squareup.moshi.Moshi
import com.garbelio.events.IEventSender
import java.io.IOException
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class WebViewJSInterface @Inject constructor(
    private val eventSender: IEventSender,
    private val trackingController: ITrackingController,
    private val basketRepository: IBasketRepository,
    private val jsonParser: Moshi
) {

    private var webViewModel: WebViewModel? = null
    /**
     * Time in epoch milliseconds of the last accepted share call; it starts at 0, so the first
     * call always passes the throttle.
     */
    private var lastShare: Long = 0L

    fun bindWebViewModel(viewModel: WebViewModel) {
        this.webViewModel = viewModel
    }

    @JavascriptInterface
    fun showHTML(html: String) {
        try {
            // An empty body and unparsable JSON both land in the catch below, which treats the
            // page as loaded normally rather than as an error.
            if (html.isEmpty()) {
                throw IOException("No content")
            } else {
                val errorObj = jsonParser.adapter<BaseResponse>(BaseResponse::class.java).fromJson(html)
                if (errorObj != null) {
                    // A parsed BaseResponse with a message reports a page error without calling
                    // pageLoadingComplete. One with an empty message is only logged, and a null
                    // parse does nothing.
                    if (errorObj.errorMessage.isNotEmpty()) {
                        webViewModel?.pageError(ServiceException(errorObj))
                    } else {
                        CrashReporting.logException(Error("Invalid Error: $html"))
                    }
                }
            }
        } catch (e: Exception) {
            webViewModel?.pageLoadingComplete()
        }
    }

    @JavascriptInterface
    fun productVariable(content: String, ampString: String) {
        val pvAdapter = jsonParser.adapter<UniversalVariableProductData>(UniversalVariableProductData::class.java)
        val ampAdapter = jsonParser.adapter<AmplianceImageItem>(AmplianceImageItem::class.java)

        try {
            // Set first because the image loop writes imageUrl onto this object; a failure here
            // skips the image lookup entirely.
            webViewModel?.currentProductInfo = pvAdapter.fromJson(content)

            val ampJSON = JSONObject(ampString)
            val keys: Iterator<*> = ampJSON.keys()
            // Takes the first image entry in key iteration order. For entries a (not an image) and
            // b (an image), b's url is stored, recently viewed is saved on a ProductViewModel, and
            // the loop stops.
            while (keys.hasNext()) {
                val key = keys.next() as String
                val imageItem = ampAdapter.fromJson(ampJSON.get(key).toString())
                if (imageItem != null && imageItem.isImage) {
                    webViewModel?.currentProductInfo?.imageUrl = imageItem.url
                    (webViewModel as? ProductViewModel)?.saveRecentlyViewed()
                    break
                }
            }
        } catch (ex: Exception) {
            CrashReporting.logException(Throwable("UniversalVariableProductData: Parse error", ex))
        }
    }

    @JavascriptInterface
    fun checkoutValue(content: String): Boolean{
        try {
            val event = jsonParser.adapter(CheckoutWebEvent::class.java)
                .fromJson(content)
            event?.let{
                eventSender.sendCommerceEvent(CommerceEvents.checkoutInitiated(event))
            }
            // Returns true whenever parsing did not throw, including when the payload parsed to
            // null and no event was sent; false comes only after logging a parse error. The other
            // Boolean bridge methods follow the same rule.
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("CheckoutWebEvent: Parse error", ex))
            return false
        }
    }

    @JavascriptInterface
    fun checkoutComplete(content: String): Boolean{
        try {
            val event = jsonParser.adapter(CommerceTransaction::class.java)
                .fromJson(content)
            event?.let{
                eventSender.sendCommerceEvent(CommerceEvents.checkoutComplete(event))
            }
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("CheckoutWebEvent: Parse error", ex))
            return false
        }

    }

    @JavascriptInterface
    fun productView(content: String): Boolean{
        try {
            val event = jsonParser.adapter(ContentWebEvent::class.java)
                .fromJson(content)
            event?.let{
                eventSender.sendContentEvent(ContentEvents.productViewed(event))
            }
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("ContentWebEvent: Parse error", ex))
            return false
        }
    }

    @JavascriptInterface
    fun addedToBasket(content:String):Boolean {
        try {
            // Every quoted "url" in the raw text, key or value, becomes "linkUrl" before parsing,
            // so {"url":"x"} is read as {"linkUrl":"x"}.
            val event = jsonParser.adapter(ContentWebEvent::class.java)
                .fromJson(content.replace("\"url\"","\"linkUrl\""))
            // Recommended products go to a ProductViewModel before the commerce event is sent;
            // other model types only get the event.
            event?.let{
                (webViewModel as? ProductViewModel)?.addedToBasket(it.recommendedProducts)
                eventSender.sendCommerceEvent(CommerceEvents.addedToBasket(it))
            }
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("ContentWebEvent: Parse error", ex))
            return false
        }
    }

    @JavascriptInterface
    fun updateBasketCount(content:String):Boolean {
        try {
            val event = jsonParser.adapter(BasketCountWebEvent::class.java)
                .fromJson(content)
            // A null parse sets the count to 0.
            basketRepository.updateCount(event?.count ?: 0)
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("BasketCountWebEvent: Parse error", ex))
            return false
        }
    }

    @JavascriptInterface
    fun registrationComplete(content:String):Boolean {
        try {
            val event = jsonParser.adapter(RegistrationWebEvent::class.java)
                .fromJson(content)
            event?.let{
                eventSender.sendSessionEvent(SessionEvents.registration(it))
            }
            return true
        }catch (ex: Exception) {
            CrashReporting.logException(Throwable("RegistrationWebEvent: Parse error", ex))
            return false
        }
    }

    @JavascriptInterface
    fun saveForLater(content:String) {
        // The raw string is passed through unparsed.
        webViewModel?.saveForLaterBubble(content)
    }

    @JavascriptInterface
    fun cuiIconPosition(content:String) {
        try {
            val jsonObject = JSONObject(content)
            // Missing keys or non-numeric values throw JSONException, which is logged; other
            // exception types are not caught here.
            val top = jsonObject.getInt("top").toPx
            val left = jsonObject.getInt("left").toPx

            (webViewModel as? MyAccountViewModel)?.launchCUI(top, left)

        }catch (exception : JSONException){
            CrashReporting.logException(exception)
        }
    }

    @JavascriptInterface
    fun stopLoading(stopped: Boolean)
    {
        // no-op
    }

    @JavascriptInterface
    fun loadScreen(content: String) {
        webViewModel?.loadAppScreen(content)
    }

    @JavascriptInterface
    fun allowReloadPage(reload: Boolean) {
        // Stored on the model as refreshPage; dropped if no model is bound.
        webViewModel?.refreshPage = reload
    }

    @JavascriptInterface
    fun advertisingId():String{
        return trackingController.googleAdvertiserId
    }

    @JavascriptInterface
    fun advertisingTrackingEnabled():String{
        return if(trackingController.advertisingTrackingEnabled) "true" else "false"
    }

    @JavascriptInterface
    fun share(obj:String) {
        // Throttle example: after a call accepted at 5000 ms, a call at 5800 ms is ignored and one
        // at 6001 ms is accepted. lastShare is updated before parsing, so a malformed payload
        // still blocks shares for the next second.
        if (System.currentTimeMillis() - lastShare > 1000) {
            lastShare = System.currentTimeMillis()
            try {
                val event = jsonParser.adapter(ShareButtonWebEvent::class.java)
                    .fromJson(obj)
                event?.let {
                    Log.d("SDShare", it.shareLink.toString())
                    (webViewModel as? ProductViewModel)?.shareProduct(it)
                }
            } catch (ex: Exception) {
                CrashReporting.logException(Throwable("ShareButtonWebEvent: Parse error", ex))
            }
        }
    }

    @JavascriptInterface
    fun signOut() {
        (webViewModel as? MyAccountViewModel)?.signOutUser()

    }

    @JavascriptInterface
    fun deepLink(obj: String) {
        try {
            // Parses with a fresh Moshi from NetModule().provideJsonParser() rather than the
            // injected jsonParser; only the link field is read.
            val linkHolder = NetModule().provideJsonParser().adapter(LinkHolder::class.java).fromJson(obj)
            linkHolder?.let {
                webViewModel?.navigateUsingAppInternalLink(it.link)
            }
        }catch (e: Exception){
            CrashReporting.logException(Throwable("Web Interface: deepLink: Parse error", e))
        }
    }

    /**
     * Single-field target for deepLink payloads, carrying the app-internal link passed to
     * navigateUsingAppInternalLink.
     */
    class LinkHolder(
        val link: String
    )
}
