package com.garbelio.screens

import android.Manifest
import android.app.Application
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import backend.Backend
import com.garbelio.biometrics.BiometricsFlowHandler
import com.garbelio.domain.download.DownloadFileUseCase
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.sorryPage.SorryPageRepository
import com.garbelio.domain.usecase.CheckPathIsDepartmentUseCase
import com.garbelio.domain.usecase.GetHelpContentFromIdUseCase
import com.garbelio.domain.usecase.GetSorryPageContentUseCase
import com.garbelio.data.externalconfig.UpdateType
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.permissions.IPermissionRequester
import com.garbelio.domain.permissions.PermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionRequester
import com.garbelio.domain.repository.help.HelpRepository
import com.garbelio.help.ui.HelpAccountClosureScreen
import com.garbelio.help.ui.HelpQuestionsScreen
import com.garbelio.help.ui.HelpSectionScreen
import com.garbelio.help.viewmodel.HelpAccountCloserViewModel
import com.garbelio.help.viewmodel.HelpQuestionsViewModel
import com.garbelio.help.viewmodel.HelpSectionViewModel
import com.garbelio.help.viewmodel.HelpWebViewModel
import com.garbelio.webview.core.CustomWebTabHandler
import com.garbelio.webview.script.WebViewJSInterface
import com.garbelio.modiface.model.ModifaceResponse
import com.garbelio.modiface.module.OnBoardingModule
import com.garbelio.modiface.navigation.ModifaceArPermissionRoute
import com.garbelio.modiface.navigation.ModifaceArTryOnRoute
import com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel
import com.garbelio.modiface.viewmodel.ModifaceARViewModel
import com.garbelio.notifications.airship.AirshipPushNotifications
import com.garbelio.onboarding.ui.AppUpdateScreen
import com.garbelio.onboarding.ui.OnBoardingCarousel
import com.garbelio.onboarding.usecase.AppUpdateModeUseCase
import com.garbelio.onboarding.viewmodel.OnBoardingViewModel
import com.garbelio.services.config.model.UpdateMessageDTO
import com.garbelio.services.module.ServicesModule
import kotlinx.coroutines.Job
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

@RunWith(RobolectricTestRunner::class)
class HelpOnboardingAndTryOnTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()

    @After
    fun close() = g.close()

    private fun waitForText(text: String) = rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    private val connectionSettings = object : IConnectionSettingsUseCase {
        override fun invoke(scope: kotlinx.coroutines.CoroutineScope) = Job()
    }

    /** The route's arguments, as the Hilt view model factory hands them in. */
    private fun arguments(entry: NavBackStackEntry) =
        SavedStateHandle(entry.arguments!!.let { args -> args.keySet().associateWith { args.get(it)?.toString() } })

    /** The view models a screen asks Hilt for (hiltViewModel()), already made. */
    @Composable
    private fun WithViewModels(vararg viewModels: ViewModel, content: @Composable () -> Unit) {
        val owner = remember {
            object : ViewModelStoreOwner {
                override val viewModelStore = ViewModelStore()
            }.also { owner ->
                viewModels.forEach { made ->
                    ViewModelProvider(owner, object : ViewModelProvider.Factory {
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>) = made as T
                    })[made.javaClass]
                }
            }
        }
        CompositionLocalProvider(LocalViewModelStoreOwner provides owner) { content() }
    }

    // G12: help lists the backend's sections; a section opens its questions, a question opens the
    // answer route with the id and title the answer screen reads, a link section opens the help
    // web page in the modal host, and the closure section opens the screen that dials customer care
    @Test
    fun helpOpensQuestionsAnswerWebPageAndAccountClosure() {
        val help = HelpRepository(ServicesModule.provideHelpRemoteDataSource(g.retrofit), g.configRepository)
        val sections = HelpSectionViewModel(g.toolbar, help, g.navigation, g.analytics, g.errors)
        val answers = mutableListOf<SavedStateHandle>()
        val webLinks = mutableListOf<SavedStateHandle>()
        g.show(
            mapOf(
                QUESTIONS_ROUTE to { entry ->
                    HelpQuestionsScreen(
                        connectionSettings,
                        remember { HelpQuestionsViewModel(arguments(entry), g.toolbar, help, g.navigation, g.analytics, g.errors) },
                        remember { ErrorPromptViewModel(g.errors) }
                    )
                },
                ANSWER_ROUTE to { entry -> remember { answers.add(arguments(entry)) } },
                CLOSURE_ROUTE to { _ -> HelpAccountClosureScreen(remember { HelpAccountCloserViewModel(g.toolbar, g.navigation, g.configuration, g.context) }) }
            ),
            modalRoutes = mapOf(WEB_ROUTE to { entry -> remember { webLinks.add(arguments(entry)) } })
        ) { WithViewModels(ErrorPromptViewModel(g.errors)) { HelpSectionScreen(connectionSettings, sections) } }

        waitForText("Delivery")
        rule.onNodeWithText("Delivery").performClick()
        waitForText("When will my order arrive?")
        assertEquals(QUESTIONS_ROUTE, g.route)
        rule.onNodeWithText("When will my order arrive?").performClick()
        rule.waitForIdle()
        assertEquals(ANSWER_ROUTE, g.route)
        assertEquals("delivery-1", answers.single().get<String>("help_question_id"))
        // buildHelpAnswerUrl form-encodes the title (URLEncoder)
        assertEquals("When will my order arrive?", URLDecoder.decode(answers.single().get<String>("help_question_title"), "UTF-8"))

        rule.runOnIdle { g.navigation.mainNavigationController!!.popBackStack("screen", false) }
        rule.onNodeWithText("Close my account").performClick()
        waitForText("Close your account")
        rule.onNodeWithText("Call us").performClick()
        val dial: Intent = shadowOf(g.context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:0100 000 0000", dial.data.toString().replace("%20", " "))

        rule.runOnIdle { g.navigation.mainNavigationController!!.popBackStack("screen", false) }
        rule.onNodeWithText("Returns policy").performClick()
        rule.waitForIdle()
        assertEquals(WEB_ROUTE, g.modalRoute)
        assertTrue(webLinks.single().get<String>("help_web_link")!!.contains("help/returns-policy.page"))
        // the help web page's view model loads that link from the configured host
        val bridge = WebViewJSInterface(g.basket, ServicesModule.provideJsonParser(), g.analytics, g.consent, OnBoardingModule().provideModifaceRepository())
        val page = HelpWebViewModel(
            webLinks.single(), g.toolbar, g.navigation, bridge, g.configRepository, CustomWebTabHandler(g.context), g.local,
            g.sessionInterceptor, g.analytics, g.consent, g.repositories.provideBottomSheetRepository(), g.status, g.session, g.network,
            BiometricsFlowHandler(g.session, DeviceStatusModel(g.context), g.status, g.navigation), CheckPathIsDepartmentUseCase(g.departments),
            DownloadFileUseCase(g.context), GetHelpContentFromIdUseCase(help),
            GetSorryPageContentUseCase(SorryPageRepository(ServicesModule.provideSorryPageRemoteDataSource(g.retrofit), g.configRepository))
        )
        rule.runOnIdle { page.attachContext(g.context) }
        assertEquals("https://127.0.0.1:8765/help/returns-policy.page", shadowOf(page.getCurrentWebView()!!).lastLoadedUrl)
    }

    // G13: at start (OnBoardingViewModel.onStart) the configuration's update message shows the
    // update screen; putting an optional update off continues to the welcome carousel, which the
    // first run shows once
    @Test
    fun anOptionalUpdateFromTheConfigurationThenTheWelcomeCarousel() {
        g.configuration.config = g.configuration.config.apply {
            updateMessage = UpdateMessageDTO(UpdateType.Optional, "A better app is here", "Update for the newest features.", "Update now", "Not now", 0)
        }
        val modules = com.garbelio.onboarding.module.OnBoardingModule()
        val model = OnBoardingViewModel(
            modules.provideOnBoardingRepository(g.context, ServicesModule.provideJsonParser()), g.analytics,
            AirshipPushNotifications(g.context as Application, g.analytics), modules.provideOnBoardingModeUseCase(g.status),
            AppUpdateModeUseCase(g.configuration, g.preferences), g.status, g.local, g.context, g.configuration
        )
        g.show {
            val updateType by model.updateTypeState.collectAsState()
            val welcome by model.welcomeMode.collectAsState()
            val items by model.items.collectAsState()
            when {
                updateType != UpdateType.NONE -> AppUpdateScreen(updateType, model)
                welcome -> OnBoardingCarousel(items, model)
            }
        }

        rule.runOnIdle { model.onStart() }
        waitForText("A better app is here")
        rule.onNodeWithText("Not now").performClick()
        waitForText("Welcome")
        assertFalse(g.status.isAppFirstRun)
    }

    // An optional update is shown again only once its display interval has passed
    @Test
    fun anOptionalUpdateWaitsForItsInterval() {
        g.configuration.config = g.configuration.config.apply {
            updateMessage = UpdateMessageDTO(UpdateType.Optional, displayInterval = 3600)
        }
        val updates = AppUpdateModeUseCase(g.configuration, g.preferences)

        assertEquals(UpdateType.Optional, updates.resolveUpdateType())
        assertEquals(UpdateType.NONE, updates.resolveUpdateType())
    }

    /** The program's activity asks for permissions through its requester, as MainActivity does. */
    class RequesterActivity : FragmentActivity(), IPermissionRequester by PermissionRequester() {
        init {
            prepareRequester(this)
        }
    }

    // G17: a product page's try-on opens the camera permission screen; once the camera may be
    // used, "Start now" leads to the try-on screen with the product's shades on the camera view
    @Test
    fun tryOnAsksForTheCameraThenShowsTheShades() {
        val module = OnBoardingModule()
        val tryOnData = module.provideModifaceRepository()
        val engine = module.provideModifaceEngineRepository(g.navigation)
        // what the product page posts through the web view's bridge
        tryOnData.updateModifaceData(
            ServicesModule.provideJsonParser().adapter(ModifaceResponse::class.java).fromJson(
                """{"data": {"cmsVersion": "3"}, "productData": {"eans": ["501", "502"], "shades": [
                    {"ean": "502", "name": "Coral_glow", "colour": "#FF7F50"},
                    {"ean": "501", "name": "Ruby_red", "colour": "#9B111E"}]}}"""
            )!!
        )
        val permissions = ModifaceARPermissionsViewModel(g.toolbar, g.navigation)
        lateinit var useCase: PermissionRequestUseCase
        val activity = g.show(
            modalRoutes = mapOf(
                "modiface_screen" to { _ -> WithViewModels(permissions) { ModifaceArPermissionRoute(useCase) } },
                "modiface_try_on_screen" to { _ ->
                    WithViewModels(remember { ModifaceARViewModel(tryOnData, engine, g.navigation) }) { ModifaceArTryOnRoute() }
                }
            ),
            activity = RequesterActivity::class.java
        ) {}
        useCase = PermissionRequestUseCase(activity)

        rule.runOnIdle { g.navigation.modalNavController!!.navigate("modiface_screen") }
        waitForText("Start now")
        assertEquals("modiface_screen", g.modalRoute)

        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.onNodeWithText("Start now").performClick()
        waitForText("Select a shade")
        assertEquals("modiface_try_on_screen", g.modalRoute)
        rule.onNodeWithText("Ruby red").assertExists()
        assertEquals(android.graphics.Color.parseColor("#9B111E"), engine.makeupView!!.lookColour)
    }

    companion object {
        private const val QUESTIONS_ROUTE = "help_questions?help_section_id={help_section_id}"
        private const val ANSWER_ROUTE = "help_answers?help_question_id={help_question_id}&help_question_title={help_question_title}"
        private const val CLOSURE_ROUTE = "help_account_closer_route"
        private const val WEB_ROUTE = "help_web_screen?help_web_link={help_web_link}"

        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
