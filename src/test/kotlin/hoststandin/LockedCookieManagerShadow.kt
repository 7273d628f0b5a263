// The test host's CookieManager, taking calls from any thread as a device's does. Robolectric's
// RoboCookieManager keeps its cookies in a plain list, so two requests storing cookies at once
// throw ConcurrentModificationException. Named in robolectric.properties (shadows=), this shadow
// hands out Robolectric's own RoboCookieManager (ShadowCookieManager's, which Robolectric still
// resets for each test) behind one lock.
package hoststandin

import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowCookieManager
import org.robolectric.util.ReflectionHelpers

@Implements(CookieManager::class)
class LockedCookieManagerShadow {
    companion object {
        /**
         * The wrapper handed out last, kept so repeated calls return the same object while
         * Robolectric's manager stays the same.
         */
        private var locked: LockedCookieManager? = null

        @Implementation @JvmStatic @Synchronized
        fun getInstance(): CookieManager {
            val cookies = ReflectionHelpers.callStaticMethod<CookieManager>(ShadowCookieManager::class.java, "getInstance")
            // The identity check notices when Robolectric hands out a new RoboCookieManager after
            // its reset, and then wraps the new one instead of keeping the old cookies.
            return locked?.takeIf { it.cookies === cookies } ?: LockedCookieManager(cookies).also { locked = it }
        }
    }

    private class LockedCookieManager(val cookies: CookieManager) : CookieManager() {
        /**
         * Every call locks on the wrapped manager itself, so all wrappers of one manager, and any
         * other code that synchronizes on it, share the same lock.
         */
        private fun <T> locked(call: CookieManager.() -> T): T = synchronized(cookies) { cookies.call() }

        override fun setAcceptCookie(accept: Boolean) = locked { setAcceptCookie(accept) }
        override fun acceptCookie() = locked { acceptCookie() }
        override fun setAcceptThirdPartyCookies(webview: WebView?, accept: Boolean) = locked { setAcceptThirdPartyCookies(webview, accept) }
        override fun acceptThirdPartyCookies(webview: WebView?) = locked { acceptThirdPartyCookies(webview) }
        override fun setCookie(url: String?, value: String?) = locked { setCookie(url, value) }
        override fun setCookie(url: String?, value: String?, callback: ValueCallback<Boolean>?) = locked { setCookie(url, value, callback) }
        override fun getCookie(url: String?): String? = locked { getCookie(url) }
        override fun getCookie(url: String?, privateBrowsing: Boolean): String? = locked { getCookie(url, privateBrowsing) }
        override fun removeSessionCookie() = locked { removeSessionCookie() }
        override fun removeSessionCookies(callback: ValueCallback<Boolean>?) = locked { removeSessionCookies(callback) }
        override fun removeAllCookie() = locked { removeAllCookie() }
        override fun removeAllCookies(callback: ValueCallback<Boolean>?) = locked { removeAllCookies(callback) }
        override fun hasCookies() = locked { hasCookies() }
        override fun hasCookies(privateBrowsing: Boolean) = locked { hasCookies(privateBrowsing) }
        override fun removeExpiredCookie() = locked { removeExpiredCookie() }
        override fun flush() = locked { flush() }
        // as RoboCookieManager: no file-scheme cookies
        override fun allowFileSchemeCookiesImpl() = false
        override fun setAcceptFileSchemeCookiesImpl(accept: Boolean) {}
    }
}
