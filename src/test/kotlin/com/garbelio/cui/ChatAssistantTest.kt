package com.garbelio.cui

import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.Backend
import com.garbelio.cui.di.CUIModule
import com.garbelio.cui.navigation.ICoordinator
import com.garbelio.cui.notification.INotificationCoordinator
import com.garbelio.cui.notification.model.NotificationDetail
import com.garbelio.cui.repository.CUIRepository
import com.garbelio.cui.viewmodel.CUICoordinatorEvent
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.data.module.DataModule
import com.garbelio.domain.DomainModule
import com.garbelio.domain.constructor.ConstructorSdk
import com.garbelio.domain.error.ErrorStateCoordinator
import com.garbelio.domain.model.configuration.LocalConfiguration
import com.garbelio.domain.model.session.ApplicationStatusModel
import com.garbelio.domain.model.session.DeviceStatusModel
import com.garbelio.domain.repository.basket.BasketRepository
import com.garbelio.domain.repository.module.RepositoryModule
import com.garbelio.domain.repository.session.SessionInterceptor
import com.garbelio.domain.storage.ConfigurationFile
import com.garbelio.platform.injection.PlatformModule
import com.garbelio.platform.utils.network.NetworkUtils
import com.garbelio.services.config.remoteConfig.UpdateRemoteConfigurationUseCase
import com.garbelio.services.cybersecurity.AkamiSecurityProvider
import com.garbelio.services.interceptor.RequestDefaultsInterceptor
import com.garbelio.services.module.ServicesModule
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOption
import com.melrevia.cui.data.ConversationalOptions
import dagger.Lazy
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Program G's chat assistant view model, wired as its Hilt graph wires it, conversing with the
 * backend stand-in's chat service.
 */
@RunWith(RobolectricTestRunner::class)
class ChatAssistantTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val preferences = PlatformModule.provideAppPreferences(context)
    private val status = ApplicationStatusModel(context, preferences, DeviceStatusModel(context))
    private val local = LocalConfiguration(context, DataModule().provideDebugMode(), preferences, status)
    private val dispatcher = ServicesModule.provideWebDispatcher()
    private val retrofit by lazy {
        ServicesModule.provideAPIInterface(
            ServicesModule.provideJsonParser(), local, dispatcher, DataModule().provideDebugMode(),
            RequestDefaultsInterceptor(status, dispatcher, local, context), status
        )
    }
    private val userData = PlatformModule.provideUserLocalDataSource(context)
    private val basket by lazy { BasketRepository(ServicesModule.provideBasketService(retrofit), userData) }
    private val session by lazy {
        RepositoryModule().provideSessionRepository(
            ServicesModule.provideAccountService(retrofit), userData, preferences, basket,
            Lazy { RepositoryModule().provideCryptoUtils() }, AkamiSecurityProvider(), status, local
        )
    }
    private val configuration by lazy {
        RepositoryModule().provideConfigRepository(
            ServicesModule.provideServiceConfigService(retrofit), local,
            DomainModule.provideConfigurationStatusModel(local, ConfigurationFile(context), ServicesModule.provideJsonParser())
        )
    }
    private val viewModel by lazy {
        val sessionInterceptor = SessionInterceptor(
            ErrorStateCoordinator(NetworkUtils(context)), basket, UpdateRemoteConfigurationUseCase(configuration, local), local,
            session, context, status, DeviceStatusModel(context), ConstructorSdk(context)
        )
        val repository = CUIRepository(CUIModule.CUIProvides().provideCUIService(retrofit), sessionInterceptor, session, local)
        CUIViewModel(repository, Lazy { NetworkUtils(context) }, session, configuration, local).also {
            it.coordinator = coordinator
            it.notification = notification
        }
    }

    private val events = mutableListOf<Any>()
    private val coordinator = object : ICoordinator {
        override fun onEvent(event: CUICoordinatorEvent) { events += event }
        override fun stop() { events += "stop" }
    }
    private val notification = object : INotificationCoordinator {
        override fun notify(detail: NotificationDetail) { events += detail }
        override fun dismissHints() = Unit
    }

    @Before
    fun startBackend() = Backend.start()

    /** Runs the main looper (the view model's scope and its thinking delays) until [done]. */
    private fun converseUntil(done: (List<ConversationalBase>) -> Boolean): List<ConversationalBase> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = viewModel.conversationData.value.orEmpty()
            if (done(shown)) return shown
            Thread.sleep(20)
        }
        throw AssertionError("the chat did not answer: ${viewModel.conversationData.value}")
    }

    private fun List<ConversationalBase>.said() = filterIsInstance<ConversationalElement>().map { it.content }

    // G14
    @Test
    fun theChatAnswersTheOpeningATypedMessageAndAQuickMenuChoice() {
        viewModel.startConversation()
        var shown = converseUntil { it.lastOrNull() is ConversationalOptions }
        assertTrue(shown.said().single().startsWith("Hi, I'm your shopping assistant"))
        assertTrue(viewModel.conversationID.isNotEmpty())

        viewModel.freeTextInput("which delivery options are there")
        shown = converseUntil { it.lastOrNull() is ConversationalList }
        assertEquals("which delivery options are there", shown.filterIsInstance<ConversationalElement>().single { !it.fromTheBot }.content)
        assertEquals("We offer these delivery options.", shown.said().last())

        viewModel.quickMenuItemSelected(CUIViewModel.WHAT_CAN_I_ASK_INTENT, "What can I ask?")
        shown = converseUntil { it.lastOrNull() is ConversationalOptions }
        assertTrue(shown.none { it is ConversationalList })
        assertEquals(listOf("What can I ask?", "Here are some things you can ask me."), shown.said().takeLast(2))
        assertEquals(6, (shown.last() as ConversationalOptions).options.size)

        // a blank message is not sent
        val before = shown.size
        viewModel.freeTextInput("   ")
        shown = converseUntil { true }
        assertEquals(before, shown.size)
    }
}
