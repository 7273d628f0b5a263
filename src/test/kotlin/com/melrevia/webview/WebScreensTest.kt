package com.melrevia.webview

import android.Manifest
import android.app.KeyguardManager
import android.hardware.fingerprint.FingerprintManager
import android.view.View
import androidx.fragment.app.Fragment
import backend.Backend
import com.garbelio.userinterceptsystem.InterceptSystemRecordingController
import com.melrevia.R
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.usecase.SignOutUseCase
import com.melrevia.authentication.domain.AuthenticationStatusModel
import com.melrevia.basket.usecase.BasketCountUseCase
import com.melrevia.basket.view.BasketFragment
import com.melrevia.basket.view.BasketFragment_MembersInjector
import com.melrevia.basket.viewmodel.BasketCoordinatorEvent
import com.melrevia.basket.viewmodel.BasketViewModel
import com.melrevia.myaccount.view.AccountSettingsFragment
import com.melrevia.myaccount.view.MyAccountFragment
import com.melrevia.myaccount.view.MyAccountFragment_MembersInjector
import com.melrevia.myaccount.viewmodel.AccountSettingsCoordinatorEvents
import com.melrevia.myaccount.viewmodel.AccountSettingsViewModel
import com.melrevia.myaccount.viewmodel.AccountSummaryCoordinatorEvent
import com.melrevia.myaccount.viewmodel.MyAccountViewModel
import com.melrevia.navigation.model.NavigationModel
import com.melrevia.saveforlater.view.SFLWebViewFragment
import com.melrevia.saveforlater.view.SFLWebViewFragment_MembersInjector
import com.melrevia.saveforlater.viewmodel.SFLWebViewModel
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.service.SuggestionsService
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager

// The web screens of the basket (M7), my account (M11) and the saved list (M12)
@RunWith(RobolectricTestRunner::class)
@Config(application = WebApp::class)
class WebScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val screen = Robolectric.buildActivity(HostActivity::class.java).setup()
    private val host = screen.get()
    private val graph = WebGraph(host)
    private val signOut = with(graph) {
        SignOutUseCase(session, configuration, basket, SuggestionsRepository(retrofit.create(SuggestionsService::class.java), SearchListFile(context)))
    }

    /** Leaves the screen, as the user does (my account's secure-screen block on recording ends). */
    @After
    fun leave() {
        screen.pause()
    }

    private fun <F : Fragment> show(fragment: F): F {
        host.supportFragmentManager.beginTransaction().add(host.contentID, fragment).commitNow()
        idle()
        return fragment
    }

    private fun signIn() = runBlocking { graph.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) }

    // M7: the basket page loads; its checkout link goes to checkout, or to sign-in first when the
    // site asks for it; a finished page refreshes the basket count
    @Test
    fun basketPageCountAndCheckout() {
        WebGraph.flag("bottom_navigation", true)
        val web = basket().webView
        assertEquals(site("basket.page"), web.loaded())

        val client = graph.retrofit.callFactory() as OkHttpClient
        client.newCall(Request.Builder().url("http://127.0.0.1:8765/basket/add")
            .post(FormBody.Builder().add("productId", "p1002").build()).build()).execute().close()
        web.finish(site("basket.page"))
        awaitMain { graph.basket.getCount().value == 1 }
        assertEquals(1, graph.basket.getCount().value)

        assertTrue(web.follow(site("checkout/login.page")))
        assertTrue(web.follow(site("checkout/delivery.page")))
        assertEquals(listOf(BasketCoordinatorEvent.RequiresSignIn(site("checkout/login.page"), "Basket"),
            BasketCoordinatorEvent.SelectedCheckout("checkout/delivery.page")), graph.coordinator.events)
    }

    private fun basket() = with(graph) {
        show(BasketFragment().also {
            BasketFragment_MembersInjector.create(provide(tracking), provide(events), factory {
                BasketViewModel(coordinator, notification, BasketCountUseCase(basket), experiments, configuration, downloads,
                    permissions, session, Departments(), pageEvents)
            }, provide(moshi), provide(jsInterface), provide(pageEvents)).injectMembers(it)
        })
    }

    @Test
    fun withoutBottomNavigationTheCheckoutOpensInTheBasketPage() {
        WebGraph.flag("bottom_navigation", false)
        assertFalse(basket().webView.follow(site("checkout/delivery.page")))
        assertEquals(emptyList<Any>(), graph.coordinator.events)
    }

    private fun injectMyAccount(fragment: MyAccountFragment) = with(graph) {
        MyAccountFragment_MembersInjector.create(provide(tracking), provide(events), factory {
            MyAccountViewModel(experiments, signOut, coordinator, notification, session, tracking, NavigationModel(), downloads,
                permissions, configuration, Departments(), pageEvents)
        }, provide(moshi), provide(jsInterface), provide(pageEvents), provide(InterceptSystemRecordingController())).injectMembers(fragment)
    }

    // M11: signed out, my account shows the locked overlay whose button asks for sign-in; signed
    // in, it shows the account page
    @Test
    fun myAccountLockedThenSignedIn() {
        val locked = MyAccountFragment.newInstance(false, "") as MyAccountFragment
        injectMyAccount(locked)
        show(locked)
        assertEquals(View.VISIBLE, locked.requireView().findViewById<View>(R.id.sign_in_overlay).visibility)
        assertEquals(View.INVISIBLE, locked.webView.visibility)
        locked.requireView().findViewById<View>(R.id.sign_in_button).performClick()
        assertEquals(AccountSummaryCoordinatorEvent.SelectedSignIn("", "My Account"), graph.coordinator.events.last())

        signIn()
        awaitMain { locked.webView.loaded() != null }
        assertEquals(site("account/myaccount/accountSummary.page"), locked.webView.loaded())
        // the page shows once it has loaded
        locked.webView.finish(site("account/myaccount/accountSummary.page"))
        idle()
        assertEquals(View.VISIBLE, locked.webView.visibility)
        assertEquals(View.GONE, locked.requireView().findViewById<View>(R.id.sign_in_overlay).visibility)
    }

    // M11: the account settings sign out, and their biometrics switch asks to enrol or clears the token
    @Test
    fun accountSettingsSignOutAndBiometrics() {
        signIn()
        // a secured device with an enrolled finger, and the feature on
        shadowOf(host.getSystemService(KeyguardManager::class.java)).setIsKeyguardSecure(true)
        shadowOf(host.application).grantPermissions(Manifest.permission.USE_FINGERPRINT)
        Shadow.extract<ShadowFingerprintManager>(host.getSystemService(FingerprintManager::class.java)).apply {
            setIsHardwareDetected(true)
            setDefaultFingerprints(1)
        }
        val settings = AccountSettingsFragment()
        settings.viewModelFactory = with(graph) {
            factory {
                AccountSettingsViewModel(coordinator, notification, appPrefs, AuthenticationStatusModel(context, configuration), session, signOut)
            }.get()
        }
        show(settings)
        val touch = settings.findPreference<androidx.preference.SwitchPreference>("touch_id_opt_in")!!
        touch.performClick()
        assertEquals(AccountSettingsCoordinatorEvents.SelectedActiveBiometrics, graph.coordinator.events.last())

        settings.findPreference<androidx.preference.Preference>("sign_out")!!.performClick()
        awaitMain { graph.coordinator.events.last() == AccountSettingsCoordinatorEvents.SignedOut }
        assertEquals(AccountSettingsCoordinatorEvents.SignedOut, graph.coordinator.events.last())
        assertEquals(null, graph.session.getUser())
    }

    // M12: the saved list shows the saved-list page; its product links open the product screen
    @Test
    fun savedListPage() {
        val saved = with(graph) {
            show(SFLWebViewFragment().also {
                SFLWebViewFragment_MembersInjector.create(provide(tracking), provide(events), factory {
                    SFLWebViewModel(coordinator, notification, downloads, permissions, configuration, Departments(), pageEvents)
                }, provide(moshi), provide(jsInterface), provide(pageEvents)).injectMembers(it)
            })
        }
        assertEquals(site("account/myaccount/savedForLater.page"), saved.webView.loaded())
        assertEquals("Saved", host.shownTitle)
    }
}
