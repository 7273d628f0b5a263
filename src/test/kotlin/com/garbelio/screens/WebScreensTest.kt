package com.garbelio.screens

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import androidx.compose.material.rememberScaffoldState
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.SavedStateHandle
import backend.Backend
import com.garbelio.basket.BasketScreen
import com.garbelio.basket.viewmodel.BasketViewModel
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.extensions.ensureSecure
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.repository.IModifaceARRepository
import com.garbelio.product.ProductScreen
import com.garbelio.product.usecase.ShareProductUseCase
import com.garbelio.product.viewmodel.ProductViewModel
import com.garbelio.save.SaveForLaterScreen
import com.garbelio.save.viewmodel.SaveForLaterViewModel
import com.garbelio.services.module.ServicesModule
import com.garbelio.webview.core.CustomWebTabHandler
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.webview.ui.ModalWebScreen
import com.garbelio.webview.viewmodel.ModalWebViewModel
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Program G's web screens (G5, G6, G7, G15) with their own view models against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class WebScreensTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()
    private val bottomSheet = g.repositories.provideBottomSheetRepository()
    private val modiface = object : IModifaceARRepository {
        override var modifaceData: ModifaceResponse? = null
        override fun updateModifaceData(modifaceResponse: ModifaceResponse) { modifaceData = modifaceResponse }
    }
    private val bridge by lazy { WebViewJSInterface(g.basket, ServicesModule.provideJsonParser(), g.analytics, g.consent, modiface) }
    private val biometrics by lazy { BiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation) }
    private val checkPath by lazy { CheckPathIsDepartmentUseCase(g.departments) }
    private val help by lazy { GetHelpContentFromIdUseCase(HelpRepository(ServicesModule.provideHelpRemoteDataSource(g.retrofit), g.configRepository)) }
    private val sorry by lazy { GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(g.retrofit), g.configRepository)) }

    @After
    fun close() = g.close()

    private fun product(id: String) = ProductViewModel(
        bridge, SavedStateHandle(mapOf("productId" to id, "productUrl" to "")), g.configRepository, g.local, g.basket,
        CustomWebTabHandler(g.context), g.sessionInterceptor, g.analytics, g.consent, bottomSheet, g.status,
        ShareProductUseCase(g.context, g.analytics), g.session, g.network, biometrics, checkPath, g.toolbar, g.navigation,
        DownloadFileUseCase(g.context), help, sorry
    )

    private fun loaded(webView: WebView?) = webView?.let { shadowOf(it).lastLoadedUrl }

    // G5: the product page loads; its count call sets the count and its add-to-basket call opens the added-to-basket sheet
    @Test
    fun productPageAddsToBasketAndOpensTheSheet() {
        val viewModel = product("p1001")
        g.navigation.isMainActivity = true
        g.show(mapOf(ProgramGScreens.PRODUCT_ROUTE to { _ ->
            viewModel.initScaffoldState(rememberScaffoldState())
            ProductScreen(viewModel)
        }, "addedToBasketModal" to { _ -> })) {}
        rule.runOnIdle { g.navigation.mainNavigationController!!.navigate(ProgramGScreens.PRODUCT_ROUTE) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); viewModel.getCurrentWebView() != null }
        assertEquals("https://127.0.0.1:8765/p1001.prd", loaded(viewModel.getCurrentWebView()))

        // The page calls the bridge as its add button does
        rule.runOnIdle {
            assertTrue(bridge.updateBasketCount("""{"count":3}"""))
            assertEquals(3, g.basket.count.value)
            assertTrue(bridge.addedToBasket("""{"productData":[{"catalogueID":"p1001","quantity":1}],"recommendedProducts":{"title":"Goes well with","products":[]}}"""))
        }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); g.route == "addedToBasketModal" }
        assertEquals("Goes well with", bottomSheet.addedToBasketDataFlow.value.title)
    }

    // G6: the basket page loads and each finished page starts or resumes the basket session, which sets the count
    @Test
    fun basketPageLoadsAndItsSessionSetsTheCount() {
        val viewModel = BasketViewModel(
            bridge, g.configRepository, CustomWebTabHandler(g.context), g.local, g.sessionInterceptor, g.basket, g.analytics,
            g.consent, bottomSheet, g.status, g.session, g.network, biometrics, checkPath, g.toolbar, g.navigation,
            DownloadFileUseCase(g.context), help, sorry
        )
        g.show { BasketScreen(viewModel) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); viewModel.getCurrentWebView() != null }
        val webView = viewModel.getCurrentWebView()!!
        assertEquals(g.configRepository.configurationModel.basketUrl.ensureSecure(), loaded(webView))

        g.basket.updateCount(7)
        rule.runOnIdle { shadowOf(webView).webViewClient.onPageFinished(webView, loaded(webView)!!) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); g.basket.count.value == 0 }
    }

    // G7: the saved-items page loads the configured saved list
    @Test
    fun savedItemsPageLoads() {
        val viewModel = SaveForLaterViewModel(
            bridge, g.configRepository, CustomWebTabHandler(g.context), g.local, g.sessionInterceptor, g.analytics, g.consent,
            bottomSheet, g.status, g.session, g.network, biometrics, checkPath, g.toolbar, g.navigation,
            DownloadFileUseCase(g.context), help, sorry
        )
        g.show { SaveForLaterScreen(viewModel) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); viewModel.getCurrentWebView() != null }
        assertEquals(g.configRepository.configurationModel.savedListUrl.ensureSecure(), loaded(viewModel.getCurrentWebView()))
        assertEquals("Saved Items", viewModel.getTitleData().value)
    }

    // G15: the modal web screen loads its page; phone, mail and external links leave the web view
    @Test
    fun modalWebPageLoadsAndRoutesLinksOutOfTheWebView() {
        val viewModel = ModalWebViewModel(
            bridge, g.configRepository, SavedStateHandle(mapOf("url" to "account/help.page")), CustomWebTabHandler(g.context),
            g.local, g.sessionInterceptor, g.analytics, g.consent, bottomSheet, g.status, g.session, g.network, biometrics,
            checkPath, g.toolbar, g.navigation, DownloadFileUseCase(g.context), help, sorry
        )
        g.show { ModalWebScreen(viewModel) }
        rule.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); viewModel.getCurrentWebView() != null }
        assertEquals("https://127.0.0.1:8765/account/help.page", loaded(viewModel.getCurrentWebView()))

        val app = shadowOf(g.context as android.app.Application)
        rule.runOnIdle {
            assertTrue(viewModel.shouldOverrideUrl("tel:0800123456"))
            assertEquals(Intent.ACTION_DIAL, app.nextStartedActivity.action)
            assertTrue(viewModel.shouldOverrideUrl("mailto:help@shop.example"))
            assertEquals(Intent.ACTION_SENDTO, app.nextStartedActivity.action)
            // Letters pages open in a custom tab
            assertTrue(viewModel.shouldOverrideUrl("https://eletters.retailer.example/letter"))
            assertEquals("https://eletters.retailer.example/letter", app.nextStartedActivity.dataString)
            // An ordinary page stays in the web view
            assertTrue(!viewModel.shouldOverrideUrl("http://127.0.0.1:8765/account/other.page"))
        }
        shadowOf(Looper.getMainLooper()).idle()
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
