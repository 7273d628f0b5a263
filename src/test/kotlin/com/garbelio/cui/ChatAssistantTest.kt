package com.garbelio.cui

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import backend.Backend
import com.garbelio.chat.R
import com.garbelio.cui.assets.PicassoNetworkAssetLoader
import com.garbelio.cui.di.CUIModule
import com.garbelio.cui.repository.CUIRepository
import com.garbelio.cui.view.CUIFragment
import com.garbelio.cui.view.CUIFragment_GeneratedInjector
import com.garbelio.cui.view.CUIFragment_MembersInjector
import com.garbelio.cui.view.CUIInputFragment
import com.garbelio.cui.view.CUIInputFragment_GeneratedInjector
import com.garbelio.cui.view.CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector
import com.garbelio.cui.view.CUIWebViewFragment
import com.garbelio.cui.view.CUIWebViewFragment_GeneratedInjector
import com.garbelio.cui.viewmodel.CUIViewModel
import com.garbelio.screens.ProgramGScreens
import com.garbelio.webview.core.CustomWebTabHandler
import com.google.android.material.textfield.TextInputEditText
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import dagger.Lazy
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import java.time.Duration
import javax.inject.Provider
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

/**
 * Program G's chat assistant screen (CUIActivity with its fragments and view model) conversing
 * with the backend stand-in's chat service.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ChatAssistantTest.ChatApp::class)
class ChatAssistantTest {

    /**
     * The application as far as the chat's Hilt injection asks for it: components joined from
     * program G's own classes as its Hilt graph joins them (the generated graph comes with the
     * program's start).
     */
    class ChatApp : Application(), GeneratedComponentManager<Any> {
        val g by lazy { ProgramGScreens() }

        private fun viewModels() = DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            mapOf(CUIViewModel::class.java to true),
            object : ViewModelComponentBuilder {
                override fun savedStateHandle(handle: SavedStateHandle) = this
                override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
                override fun build(): ViewModelComponent = object : ViewModelComponent, GeneratedComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint {
                    override fun getHiltViewModelAssistedMap() = emptyMap<Class<*>, Any>()
                    override fun getHiltViewModelMap() = mapOf<Class<*>, Provider<ViewModel>>(CUIViewModel::class.java to Provider {
                        val repository = CUIRepository(CUIModule.CUIProvides().provideCUIService(g.retrofit), g.sessionInterceptor, g.session, g.local)
                        CUIViewModel(repository, Lazy { g.network }, g.session, g.configRepository, g.local)
                    })
                }
            })

        private fun fragments() = object : FragmentComponentBuilder {
            override fun fragment(fragment: Fragment) = this
            override fun build(): FragmentComponent = object : FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
                CUIFragment_GeneratedInjector, CUIInputFragment_GeneratedInjector, CUIWebViewFragment_GeneratedInjector,
                CUIInputFragment_QuickMenuDialogSheet_GeneratedInjector {
                override fun getHiltInternalFactoryFactory() = viewModels()
                override fun injectCUIFragment(cUIFragment: CUIFragment) = CUIFragment_MembersInjector.injectAssetLoader(
                    cUIFragment, PicassoNetworkAssetLoader(CUIModule.CUIProvides().providePicassoClient(false, this@ChatApp, g.local)))
                override fun injectCUIInputFragment(cUIInputFragment: CUIInputFragment) = Unit
                override fun injectCUIWebViewFragment(cUIWebViewFragment: CUIWebViewFragment) = Unit
                override fun injectCUIInputFragment_QuickMenuDialogSheet(quickMenuDialogSheet: CUIInputFragment.QuickMenuDialogSheet) = Unit
            }
        }

        private val activities = object : ActivityComponentBuilder {
            lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = object : ActivityComponent, GeneratedComponent, CUIActivity_GeneratedInjector,
                DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint {
                override fun injectCUIActivity(cUIActivity: CUIActivity) {
                    CUIActivity_MembersInjector.injectCustomWebTabHandler(cUIActivity, CustomWebTabHandler(activity))
                    CUIActivity_MembersInjector.injectNavigationRepository(cUIActivity, g.navigation)
                }
                override fun getHiltInternalFactoryFactory() = viewModels()
                override fun fragmentComponentBuilder() = fragments()
            }
        }

        private val singleton = object : GeneratedComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
            override fun getDisableFragmentGetContextFix() = emptySet<Boolean>()
            override fun retainedComponentBuilder() = object : ActivityRetainedComponentBuilder {
                override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
                override fun build(): ActivityRetainedComponent = object : ActivityRetainedComponent, GeneratedComponent,
                    ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
                    private val lifecycle = RetainedLifecycleImpl()
                    override fun activityComponentBuilder() = activities
                    override fun getActivityRetainedLifecycle() = lifecycle
                }
            }
        }

        override fun generatedComponent(): Any = singleton
    }

    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val activity by lazy { Robolectric.buildActivity(CUIActivity::class.java).setup().get() }

    /** Runs the main looper (the reveal, the view model's scope and its thinking delays) until [done]. */
    private fun converseUntil(done: (List<ConversationalBase>) -> Boolean): List<ConversationalBase> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = activity.viewModel.conversationData.value.orEmpty()
            if (done(shown)) return shown
            Thread.sleep(20)
        }
        throw AssertionError("the chat did not answer: ${activity.viewModel.conversationData.value}")
    }

    private fun List<ConversationalBase>.said() = filterIsInstance<ConversationalElement>().map { it.content }

    // G14
    @Test
    fun theChatAnswersATypedMessageAndAQuickMenuChoice() {
        var shown = converseUntil { it.lastOrNull() is ConversationalOptions }
        assertTrue(shown.said().single().startsWith("Hi, I'm your shopping assistant"))

        val input = activity.findViewById<TextInputEditText>(R.id.d0)
        val send = activity.findViewById<View>(R.id.cui_send)
        input.setText("which delivery options are there")
        assertTrue(send.isEnabled)
        send.performClick()
        shown = converseUntil { it.lastOrNull() is ConversationalList }
        assertEquals(listOf("which delivery options are there", "We offer these delivery options."), shown.said().takeLast(2))

        // the quick menu's "what can I ask" choice, as its sheet's button sends it
        val choice = activity.getString(R.string.g)
        activity.viewModel.quickMenuItemSelected(CUIViewModel.WHAT_CAN_I_ASK_INTENT, choice)
        shown = converseUntil { it.lastOrNull() is ConversationalOptions }
        assertTrue(shown.none { it is ConversationalList })
        assertEquals(listOf(choice, "Here are some things you can ask me."), shown.said().takeLast(2))
        assertEquals(6, (shown.last() as ConversationalOptions).options.size)

        // an empty message leaves the send button off, and a blank one is not sent
        assertFalse(send.isEnabled)
        input.setText("   ")
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(shown.size, converseUntil { true }.size)
        assertEquals("", input.text.toString())
    }
}
