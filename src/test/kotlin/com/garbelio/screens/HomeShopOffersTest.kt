package com.garbelio.screens

import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.banners.usecase.GetBannersUseCase
import com.garbelio.banners.viewmodel.BannersViewModel
import com.garbelio.departments.ui.categories.CategoryScreen
import com.garbelio.departments.ui.departments.DepartmentsList
import com.garbelio.departments.usecase.GetDepartmentsUseCase
import com.garbelio.departments.viewmodel.CategoryViewModel
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.domain.repository.criteo.CriteoRepository
import com.garbelio.domain.repository.departments.ContinueBrowsingRepository
import com.garbelio.domain.usecase.GetOffersTypeUseCase
import com.garbelio.domain.usecase.GetOffersUseCase
import com.garbelio.home.HomeScreen
import com.garbelio.home.viewmodel.HomeScreenViewModel
import com.garbelio.offers.ui.ExclusiveOfferScreen
import com.garbelio.offers.ui.OffersListScreen
import com.garbelio.offers.viewmodel.OffersListScreenViewModel
import com.garbelio.offers.viewmodel.OffersDetailScreenViewModel
import com.garbelio.services.config.firebase.FirebaseRemoteConfigurationDataSource
import com.garbelio.services.module.ServicesModule
import com.garbelio.toppicks.usecase.GetProductsUseCase
import com.garbelio.toppicks.viewmodel.TopPicksViewModel
import com.melrevia.utils.datetime.SystemDateTime
import garbelio.criteo.usecase.GetCriteoProductsUseCase
import garbelio.criteo.usecase.SendBeaconEventUseCase
import garbelio.criteo.viewmodel.CriteoViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeShopOffersTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    @After
    fun close() = g.close()

    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private fun departmentsViewModel() =
        DepartmentsViewModel(GetDepartmentsUseCase(g.departments), g.errors, g.toolbar, g.navigation, g.analytics, g.constructorSdk)

    // G2: the home screen composes the backend's banners, departments and top picks
    @Test
    fun homeShowsTheBackendsBannersDepartmentsAndTopPicks() {
        val criteo = CriteoRepository(g.context, "partner", ServicesModule.provideCriteoService(ServicesModule.provideJsonParser(), false), g.userData, g.session, g.consent)
        val home = HomeScreenViewModel(
            g.configRepository, g.configuration, g.session, g.analytics, g.toolbar, g.secureScreen, g.navigation, g.sessionInterceptor,
            GetOffersTypeUseCase(g.offers, SystemDateTime()), g.offers, g.constructorSdk, FirebaseRemoteConfigurationDataSource()
        )
        val connectionSettings = object : IConnectionSettingsUseCase {
            override fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Job()
        }
        g.show {
            HomeScreen(
                connectionSettings, home, remember { ErrorPromptViewModel(g.errors) },
                remember { TopPicksViewModel(GetProductsUseCase(g.homeScreen), g.errors, g.navigation, g.toolbar, g.analytics) },
                remember { BannersViewModel(GetBannersUseCase(g.homeScreen), g.errors, g.navigation, g.analytics) },
                remember { departmentsViewModel() },
                remember { ContinueBrowsingViewModel(ContinueBrowsingRepository(g.database.continueBrowsingDao), g.navigation, g.analytics) },
                remember { CriteoViewModel(GetCriteoProductsUseCase(criteo), SendBeaconEventUseCase(criteo), g.analytics, g.navigation) },
                null
            )
        }

        waitForText("Up to 30% off dresses")
        waitForText("Women")
        waitForText("Top picks for you")
        rule.onNodeWithText("Floral wrap dress", substring = true).assertExists()
    }

    // G3: the shop lists the departments; one with sections opens the category screen, whose
    // category opens the product list page
    @Test
    fun shopOpensTheCategoryScreenAndACategoryOpensItsPage() {
        val continueBrowsing = ContinueBrowsingRepository(g.database.continueBrowsingDao)
        g.show(
            mapOf(
                ProgramGScreens.CATEGORY_ROUTE to { entry ->
                    // the route's arguments, as the Hilt view model factory hands them in
                    val arguments = SavedStateHandle(entry.arguments!!.let { args -> args.keySet().associateWith { args.getString(it) } })
                    CategoryScreen(remember { CategoryViewModel(arguments, g.departments, g.toolbar, g.navigation, continueBrowsing, g.analytics) })
                },
                ProgramGScreens.PRODUCT_ROUTE to { _ -> }
            )
        ) { DepartmentsList(callback = remember { departmentsViewModel() }) }

        waitForText("Women")
        rule.onNodeWithText("Women").performClick()
        waitForText("Dresses")
        assertEquals(ProgramGScreens.CATEGORY_ROUTE, g.route)
        assertEquals("Women", g.toolbar.toolbarStateFlow.value.title)

        rule.onNodeWithText("Dresses").performClick()
        rule.waitForIdle()
        assertEquals(ProgramGScreens.PRODUCT_ROUTE, g.route)
        assertTrue(g.navigation.mainNavigationController!!.currentBackStackEntry!!.arguments.toString().contains("women/dresses.end"))
        assertEquals("Dresses", runBlocking { continueBrowsing.getContinueBrowsingList().first() }.first().category.name)
    }

    // G8: the signed-in customer's offer shows its code; the first tap copies it, the next opens
    // the offer's page
    @Test
    fun anOfferShowsItsCodeAndCopiesIt() {
        val offer = runBlocking {
            g.sessionInterceptor.createSession()
            g.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))
            GetOffersUseCase(g.offers, SystemDateTime())(forceReload = true).first()
        }
        val detail = OffersDetailScreenViewModel(g.toolbar, g.navigation, g.offers, g.session)
        g.show(mapOf(ProgramGScreens.PRODUCT_ROUTE to { _ -> })) {
            androidx.compose.runtime.rememberCoroutineScope().let { scope -> ExclusiveOfferScreen(detail, offer, scope = scope) }
        }

        rule.onNodeWithText("SPRING20").assertExists()
        rule.onNodeWithText("Copy code").performClick()
        val clipboard = g.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("SPRING20", clipboard.primaryClip!!.getItemAt(0).text.toString())

        rule.onNodeWithText("Shop now").performClick()
        rule.waitForIdle()
        assertEquals(ProgramGScreens.PRODUCT_ROUTE, g.route)
    }

    // G8: the offers list shows the signed-in customer's offers; a tap keeps the chosen offer for
    // the detail screen and opens it
    @Test
    fun theOffersListOpensTheChosenOffer() {
        runBlocking {
            g.sessionInterceptor.createSession()
            g.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD"))
        }
        val list = OffersListScreenViewModel(
            GetOffersUseCase(g.offers, SystemDateTime()), GetOffersTypeUseCase(g.offers, SystemDateTime()),
            g.toolbar, g.navigation, g.offers, g.session
        )
        g.show(mapOf("offers_detail_screen" to { _ -> })) { OffersListScreen(list) }

        waitForText("20% off fashion")
        rule.onNodeWithText("Account offers").assertExists()
        rule.onNodeWithText("20% off fashion").performClick()
        rule.waitForIdle()
        assertEquals("offers_detail_screen", g.route)
        assertEquals("offer-spring", g.offers.currentOffer?.detail?.id)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
