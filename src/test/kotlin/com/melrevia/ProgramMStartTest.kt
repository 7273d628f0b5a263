package com.melrevia

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import backend.Backend
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.facebook.internal.FacebookInitProvider
import com.melrevia.account.LogInActivity
import com.melrevia.application.MelreViaApplication
import com.melrevia.basket.view.BasketFragment
import com.melrevia.basket.viewmodel.BasketCoordinatorEvent
import com.melrevia.checkout.CheckoutActivity
import com.melrevia.help.sections.view.HelpSectionsFragment
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.myaccount.view.MyAccountFragment
import com.melrevia.navigation.NavigationActivity
import com.melrevia.navigation.view.DeviceInfoPopupSheet
import com.melrevia.saveforlater.view.SFLWebViewFragment
import com.melrevia.shop.view.DepartmentsFragment
import com.melrevia.webview.view.WebViewFragment
import hoststandin.NativeGraphics
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.experimental.categories.Category
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.android.controller.ActivityController

// M1: program M starts as its users start it: MelreViaApplication builds the Dagger graph
// (DaggerAppComponent), AppInjector injects NavigationActivity, which shows the splash, then home
// with its navigation; from there a deep link, each tab (or drawer item), the error prompt and the
// device-information sheet open (M19). Also the README's start command for program M: it prints
// what the first screen shows and writes target/program-m-start.png.
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Category(NativeGraphics::class)
class ProgramMStartTest : ProgramMTest() {

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper in bounded steps (the splash animates) until the condition holds. */
    private fun settle(condition: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached")
    }

    /** Starts the program as its launcher does and waits for home behind the splash. */
    private fun start(): ActivityController<NavigationActivity> {
        // the app-links SDK's start-up provider, which a device runs as the process starts
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "uk.co.very.myvery.FacebookInitProvider")
        val controller = Robolectric.buildActivity(NavigationActivity::class.java, Intent(Intent.ACTION_MAIN)).setup()
        val fragments = controller.get().supportFragmentManager
        assertTrue(fragments.findFragmentByTag("Splash") != null)
        settle { fragments.fragments.any { it is HomeTestFragment } && fragments.findFragmentByTag("Splash") == null }
        return controller
    }

    @Test
    fun programStartsOnHome() {
        val controller = start()
        val activity = controller.get()
        val fragments = activity.supportFragmentManager
        assertTrue(activity.findViewById<View>(R.id.bottom_nav) != null || activity.findViewById<View>(R.id.drawer_layout) != null)

        val root = activity.window.decorView
        println("Program M first screen: " + texts(root).joinToString(" | "))
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        FileOutputStream("target/program-m-start.png").use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }

        // M19: a deep link in the program's own scheme opens its screen from that start
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.app_scheme) + "://shop")))
        settle { fragments.fragments.any { it is DepartmentsFragment } }

        // in the background requests to a host wait in turn; back in front they run side by side again
        val network = MelreViaApplication::class.java.getDeclaredField("dispatcher").apply { isAccessible = true }.get(activity.application) as okhttp3.Dispatcher
        val limit = network.maxRequestsPerHost
        controller.pause().stop()
        assertEquals(1, network.maxRequestsPerHost)
        controller.start().resume()
        assertEquals(limit, network.maxRequestsPerHost)
    }

    // M7: from the start, the basket's checkout link opens checkout on its page, and a link that
    // needs sign-in opens sign-in (signed out), both through the activity's coordinator
    @Test
    fun basketOpensCheckoutAndSignIn() {
        val activity = start().get()
        activity.coordinator.onEvent(BasketCoordinatorEvent.SelectedCheckout("checkout/delivery.page"))
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        activity.coordinator.onEvent(BasketCoordinatorEvent.RequiresSignIn("checkout/login.page", "Basket"))
        assertEquals(LogInActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)

        // with bottom navigation on, checkout opens on the page the basket's link named
        val page = Robolectric.buildActivity(CheckoutActivity::class.java, checkout).setup().get()
        settle { loaded(page, "Checkout")?.endsWith("/checkout/delivery.page") == true }
    }

    private fun loaded(page: CheckoutActivity, tag: String) = (page.supportFragmentManager.findFragmentByTag(tag) as? WebViewFragment<*>)
        ?.takeIf { it.view != null }?.let { shadowOf(it.webView).lastLoadedUrl }

    /** The screen in the shell's content (the first start's onboarding overlays the window above it). */
    private fun screen(activity: NavigationActivity) = activity.supportFragmentManager.findFragmentById(R.id.content)

    // M19: the start configuration turns bottom navigation on; each of its tabs opens its screen
    @Test
    fun bottomTabsOpenTheirScreens() {
        val activity = start().get()
        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)
        val screens = mapOf(R.id.home to HomeTestFragment::class.java, R.id.shop to DepartmentsFragment::class.java,
            R.id.account to MyAccountFragment::class.java, R.id.saved to SFLWebViewFragment::class.java, R.id.basket to BasketFragment::class.java)
        val items = (0 until tabs.menu.size()).map { tabs.menu.getItem(it).itemId }
        assertEquals(screens.keys, items.toSet())
        // home is selected at the start, so it is opened again last
        for (item in items.drop(1) + items.first()) {
            tabs.selectedItemId = item
            settle { screens.getValue(item).isInstance(screen(activity)) }
        }
    }

    // M19: with the flag off (the developer configuration's override) the shell is the drawer and
    // its items open theirs; the basket opens checkout, which starts on the basket page
    @Test
    fun drawerItemsOpenTheirScreens() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
            .putString("bottom_navigation", """{"experimentationId":"bottom_navigation","isOn":false}""").commit()
        val activity = start().get()
        assertTrue(activity.findViewById<View>(R.id.bottom_nav) == null)
        val menu = activity.findViewById<NavigationView>(R.id.navigation_view).menu
        val screens = mapOf(R.id.home to HomeTestFragment::class.java, R.id.shop to DepartmentsFragment::class.java,
            R.id.account to MyAccountFragment::class.java, R.id.saved to SFLWebViewFragment::class.java, R.id.help to HelpSectionsFragment::class.java)
        for (item in screens.keys) {
            menu.performIdentifierAction(item, 0)
            settle { screens.getValue(item).isInstance(screen(activity)) }
        }
        menu.performIdentifierAction(R.id.basket, 0)
        val checkout = shadowOf(activity).nextStartedActivity
        assertEquals(CheckoutActivity::class.java.name, checkout.component?.className)
        val page = Robolectric.buildActivity(CheckoutActivity::class.java, checkout).setup().get()
        settle { loaded(page, R.id.basket.toString())?.endsWith("/basket.page") == true }
        // M7: the basket's checkout link there, through checkout's own coordinator, shows the checkout page
        page.coordinator.onEvent(BasketCoordinatorEvent.SelectedCheckout("checkout/delivery.page"))
        settle { loaded(page, "Checkout")?.endsWith("/checkout/delivery.page") == true }
    }

    // M19: on line, a load that fails shows the error prompt; tapping it retries, and the prompt
    // clears as the screen loads again
    @Test
    fun errorPromptRetriesTheFailedLoad() {
        val activity = start().get()
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
        val prompt = activity.supportFragmentManager.findFragmentById(R.id.error_prompt)!!.requireView()
        val failed = activity.getString(R.string.content_failed)
        Backend.stop()
        try {
            // past the departments' ten-minute fetch window, the shop fetches them again
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(11))
            activity.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.shop
            settle { failed in texts(prompt) }
        } finally {
            Backend.start()
        }
        prompt.performClick()
        settle { failed !in texts(prompt) && (screen(activity) as DepartmentsFragment).departmentsAdapter.currentList.isNotEmpty() }
    }

    // M19: seven taps on the toolbar open the device-information sheet
    @Test
    fun sevenTapsOpenTheDeviceInformation() {
        val activity = start().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        var time = SystemClock.uptimeMillis()
        repeat(7) {
            for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
                toolbar.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, action, 10f, 10f, 0))
            }
            time += 200
        }
        settle { activity.supportFragmentManager.findFragmentByTag(DeviceInfoPopupSheet.TAG) is DeviceInfoPopupSheet }
    }
}
