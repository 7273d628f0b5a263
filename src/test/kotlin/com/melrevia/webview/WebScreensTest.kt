/*
 * Robolectric tests of the basket, account and saved-list screens, each building a fresh ProgramM
 * and driving it through navigation events, the WebView helpers and direct session calls. Before
 * each check, the test passes settle the condition it needs. startedScreen gives the class name of
 * the component that started() reports, so each check can see where a link or button led.
 */
package com.melrevia.webview

import android.Manifest
import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.account.LogInActivity
import com.melrevia.account.model.SignInCredentials
import com.melrevia.authentication.presentation.dialog.FingerprintAuthenticationDialog
import com.melrevia.basket.view.BasketFragment
import com.melrevia.checkout.CheckoutActivity
import com.melrevia.hometest.view.HomeTestFragment
import com.melrevia.myaccount.view.AccountSettingsFragment
import com.melrevia.myaccount.view.MyAccountFragment
import com.melrevia.myaccount.viewmodel.AccountSummaryCoordinatorEvent
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.saveforlater.view.SFLWebViewFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

// The web screens of the basket (M7), my account (M11) and the saved list (M12), from the start
class WebScreensTest : ProgramMTest() {

    /**
     * runBlocking lets the sign-in call finish before the test goes on, so later steps start from
     * a signed-in session.
     */
    private fun ProgramM.signIn() = runBlocking { session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) }

    /**
     * Null when started() gives nothing, which the test without bottom navigation relies on.
     */
    private fun ProgramM.startedScreen(): String? = started()?.component?.className

    // M7: the basket tab loads the basket page; a finished page refreshes the basket count; its
    // checkout link goes to checkout, or to sign-in first when the site asks for it
    @Test
    fun basketPageCountAndCheckout() {
        // bottom_navigation is switched on here; the next test builds ProgramM without it and sees
        // the checkout link handled differently.
        val program = ProgramM("bottom_navigation" to true)
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.basket))
        val web = program.shown<BasketFragment>(R.id.basket.toString()).webView
        program.settle { web.loaded() != null }
        assertEquals(site("basket.page"), web.loaded())

        // One product is added through the site before the page finishes, which is what makes the
        // refreshed count 1. The post carries the cookies the WebView holds, so it reaches the
        // same session's basket.
        postForm("basket/add", "productId" to "p1002")
        web.finish(site("basket.page"))
        program.settle { program.basketCount.value == 1 }
        // the tab's badge shows the count, small at the icon's corner, the tab's icon and label uncovered
        val tab = program.activity.findViewById<View>(R.id.bottom_nav).findViewById<View>(R.id.basket)
        val badge = tab.findViewById<TextView>(R.id.count_text)
        // width > 0 waits for a layout pass; without it the size comparison below would pass with
        // zero sizes.
        program.settle { badge.isShown && badge.text == "1" && badge.width > 0 }
        assertTrue(badge.width < tab.width / 2 && badge.height < tab.height / 2)

        // follow returning true means the client took the link itself rather than letting the
        // WebView load it. The login link starts LogInActivity and the delivery link starts
        // CheckoutActivity.
        assertTrue(web.follow(site("checkout/login.page")))
        assertEquals(LogInActivity::class.java.name, program.startedScreen())
        assertTrue(web.follow(site("checkout/delivery.page")))
        assertEquals(CheckoutActivity::class.java.name, program.startedScreen())
    }

    @Test
    fun withoutBottomNavigationTheCheckoutOpensInTheBasketPage() {
        val program = ProgramM()
        val web = program.show(BasketFragment()).webView
        // Without bottom navigation the client returns false, leaving the load to the WebView, and
        // no activity is started.
        assertEquals(false, web.follow(site("checkout/delivery.page")))
        assertEquals(null, program.startedScreen())
    }

    // M11: signed out, my account shows the locked overlay whose button asks for sign-in; signed
    // in, it shows the account page
    @Test
    fun myAccountLockedThenSignedIn() {
        val program = ProgramM()
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.account))
        val locked = program.shown<MyAccountFragment>(R.id.account.toString())
        assertEquals(View.VISIBLE, locked.requireView().findViewById<View>(R.id.sign_in_overlay).visibility)
        // INVISIBLE rather than GONE keeps the WebView in the layout under the overlay.
        assertEquals(View.INVISIBLE, locked.webView.visibility)
        locked.requireView().findViewById<View>(R.id.sign_in_button).performClick()
        assertEquals(LogInActivity::class.java.name, program.startedScreen())

        // The same fragment instance is checked after sign-in, so it must react to the session
        // change and load the account page without being recreated.
        program.signIn()
        program.settle { locked.webView.loaded() != null }
        assertEquals(site("account/myaccount/accountSummary.page"), locked.webView.loaded())
        // the page shows once it has loaded
        locked.webView.finish(site("account/myaccount/accountSummary.page"))
        program.settle { locked.webView.visibility == View.VISIBLE }
        assertEquals(View.GONE, locked.requireView().findViewById<View>(R.id.sign_in_overlay).visibility)
    }

    // M11: the account settings sign out, and their biometrics switch asks to enrol
    @Test
    fun accountSettingsSignOutAndBiometrics() {
        val program = ProgramM()
        program.signIn()
        // a secured device with an enrolled finger
        shadowOf(program.app.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(program.app).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        Shadow.extract<ShadowFingerprintManager>(program.app.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
        program.open(AccountSummaryCoordinatorEvent.SelectedAccountSettings)
        val settings = program.shown<AccountSettingsFragment>("Account Settings")
        settings.findPreference<androidx.preference.SwitchPreference>("touch_id_opt_in")!!.performClick()
        program.settle { program.activity.supportFragmentManager.findFragmentByTag("SIGN_IN_FRAGMENT") is FingerprintAuthenticationDialog }
        (program.activity.supportFragmentManager.findFragmentByTag("SIGN_IN_FRAGMENT") as FingerprintAuthenticationDialog).dismissNow()

        settings.findPreference<androidx.preference.Preference>("sign_out")!!.performClick()
        // Sign-out is checked by both of its effects: the session has no user, and the activity's
        // primary navigation fragment is HomeTestFragment again.
        program.settle { program.session.getUser() == null && program.activity.supportFragmentManager.primaryNavigationFragment is HomeTestFragment }
    }

    // M12: the saved tab shows the saved-list page under its title
    @Test
    fun savedListPage() {
        val program = ProgramM()
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.saved))
        val saved = program.shown<SFLWebViewFragment>(R.id.saved.toString())
        program.settle { saved.webView.loaded() != null }
        assertEquals(site("account/myaccount/savedForLater.page"), saved.webView.loaded())
        // The title is read from the activity's toolbar, so this checks that showing the fragment
        // set it, not only that the page loaded.
        assertEquals("Saved", program.activity.findViewById<Toolbar>(R.id.toolbar).title)
    }
}
