package com.melrevia.cui

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import backend.Backend
import com.google.android.material.textfield.TextInputEditText
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.account.model.SignInCredentials
import com.melrevia.account.repository.SessionRepository
import com.melrevia.basket.repository.BasketRepository
import com.melrevia.coordinator.navigation.CUIFlowCoordinator
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.cui.repository.CUIRepository
import com.melrevia.cui.view.CUIFragment
import com.melrevia.cui.view.CUIFragment_MembersInjector
import com.melrevia.cui.view.CUIInputFragment
import com.melrevia.cui.view.CUIInputFragment_MembersInjector
import com.melrevia.cui.view.CUIRecyclerView
import com.melrevia.cui.viewmodel.CUIViewModel
import com.melrevia.webservice.IAPIModel
import com.melrevia.webview.CustomWebTabHandler
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

// M14: the chat assistant (CUIActivity with CUIFragment and CUIInputFragment) answers through
// CUIService at the backend stand-in
@RunWith(RobolectricTestRunner::class)
class CUITest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    /**
     * The thinking dots loop for ever, and Robolectric's choreographer runs each frame at once by
     * default, so idling would never end: frames come only as the test moves the clock.
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    private val program = ProgramM()
    private val preferences = program.context.getSharedPreferences("user", Context.MODE_PRIVATE)
    private val session = SessionRepository(program.service(), program.configuration, preferences, preferences,
        BasketRepository(program.service(), preferences), { throw UnsupportedOperationException("no biometrics here") })

    /** CUIActivity as CUIModule's graph joins it: the fragments are injected before they attach, as AppInjector does. */
    private fun chat(cuiURL: String = program.configuration.cuiURL): CUIActivity {
        val controller = Robolectric.buildActivity(CUIActivity::class.java, CUIActivity.createIntent(program.context, 0 to 0))
        val activity = controller.get()
        val api = object : IAPIModel by program.configuration {
            override val cuiURL = cuiURL
        }
        val factory = viewModelFactory {
            initializer {
                CUIViewModel(CUIFlowCoordinator(activity, CustomWebTabHandler(activity)), NotificationCoordinator(activity),
                    CUIRepository(program.service(), api, session), { program.networkUtils }, session, program.configuration, program.tracking)
            }
        }
        CUIActivity_MembersInjector.injectCoordinator(activity, CUIFlowCoordinator(activity, CustomWebTabHandler(activity)))
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentPreAttached(fm: FragmentManager, f: Fragment, context: Context) {
                if (f is CUIFragment) {
                    CUIFragment_MembersInjector.injectViewModelFactory(f, factory)
                    CUIFragment_MembersInjector.injectAssetLoader(f, program.assetLoader)
                    CUIFragment_MembersInjector.injectTrackingController(f, program.tracking)
                }
                if (f is CUIInputFragment) CUIInputFragment_MembersInjector.injectViewModelFactory(f, factory)
            }
        }, true)
        return controller.setup().get()
    }

    private val CUIActivity.viewModel get() = ViewModelProvider(this)[CUIViewModel::class.java]
    private val CUIActivity.shown get() = viewModel.conversationData.value.orEmpty()

    /** Runs the main looper, and its clock, until the condition holds (requests run on their own threads). */
    private fun settle(condition: () -> Boolean) {
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            Thread.sleep(5)
        }
        throw AssertionError("condition not reached")
    }

    /**
     * Waits until the bot has answered (the list holds [size] or more elements) and stays still for
     * longer than the pauses between its elements; returns the whole conversation.
     */
    private fun CUIActivity.answered(size: Int = 1): List<ConversationalBase> {
        var still = 0
        var last = emptyList<ConversationalBase>()
        settle {
            val now = shown
            still = if (now == last && now.size >= size && now.none { it is ConversationalThinkingEntity }) still + 1 else 0
            last = now
            still > 25
        }
        return shown
    }

    private fun ConversationalBase.said() = (this as? ConversationalElement)?.let { (if (it.fromTheBot) "bot: " else "me: ") + it.content }

    /** The row the list draws for the last element. */
    private fun CUIActivity.lastRow(): View {
        val list = findViewById<CUIRecyclerView>(R.id.messageRecycler)
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
    }

    private fun CUIActivity.type(text: String) {
        findViewById<TextInputEditText>(R.id.cui_text_input).setText(text)
        findViewById<Button>(R.id.send_button).performClick()
    }

    @Test
    fun typedMessageAndQuickMenuChoiceAreAnswered() {
        val chat = chat()
        // the conversation starts once the reveal ends, with the new customer's greeting
        val greeting = chat.answered(2)
        assertEquals("bot: Hi, I'm your shopping assistant. Ask me about orders, deliveries, returns or your balance.", greeting[0].said())
        assertEquals(listOf("What can I ask?"), (greeting[1] as ConversationalOptions).options.map { it.title })
        val options = chat.lastRow().findViewById<TableLayout>(R.id.tableForOptionsButtons)
        assertEquals("What can I ask?", ((options.getChildAt(0) as TableRow).getChildAt(0) as Button).text)

        // a typed message: the options give way to the message, the answer and its list
        chat.type("Which delivery options do you have?")
        val delivery = chat.answered(4)
        assertEquals(listOf("bot: Hi, I'm your shopping assistant. Ask me about orders, deliveries, returns or your balance.",
            "me: Which delivery options do you have?", "bot: We offer these delivery options.", null), delivery.map { it.said() })
        val list = chat.lastRow()
        assertEquals("Delivery options", list.findViewById<TextView>(R.id.cui_list_title).text)
        assertEquals(3, list.findViewById<LinearLayout>(R.id.cui_list_option_holder).childCount)
        assertTrue(program.tracking.cuiEvents.contains("Send Message: Free Text"))

        // a quick-menu choice: the list carousel is dropped
        chat.findViewById<Button>(R.id.quick_menu_button).performClick()
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.cui_bottom_sheet_button_holder).getChildAt(0).performClick()
        val menu = chat.answered(6)
        assertEquals(listOf("me: What can I ask?", "bot: Here are some things you can ask me."), menu.drop(3).take(2).map { it.said() })
        assertTrue(menu.none { it is ConversationalList })
        assertEquals(6, (menu.last() as ConversationalOptions).options.size)
    }

    @Test
    fun aSignedInCustomerSeesOrdersCreditAndVideoAndCanCopyTheAccountNumber() {
        runBlocking { session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) }
        settle { session.getUser() != null }
        val chat = chat()
        var size = chat.answered(2).size

        chat.viewModel.quickMenuItemSelected("orders", "")
        val orders = chat.answered(size + 2).filterIsInstance<ConversationalOrders>()
        assertEquals(listOf("O-500101", "O-500102"), orders.map { it.orderNumber })
        // an order card expands into its parcels and their items
        val card = chat.lastRow()
        card.performClick()
        val parcels = card.findViewById<LinearLayout>(R.id.extended_order_message_linear)
        settle { parcels.childCount > 0 }
        assertEquals("Track parcel", parcels.getChildAt(0).findViewById<Button>(R.id.parcelButton).text)
        size = chat.shown.size

        chat.type("What's my credit balance?")
        val credit = chat.answered(size + 3).filterIsInstance<ConversationalCredit>().single()
        assertEquals(1500.0, credit.limit, 0.0)
        assertEquals("Credit limit £1,500", chat.lastRow().findViewById<TextView>(R.id.cui_credit_limit_limit).text)
        size = chat.shown.size

        chat.type("I want to return something")
        assertEquals("How to return an item", chat.answered(size + 3).filterIsInstance<ConversationalVideo>().single().header)
        size = chat.shown.size

        // "copy my account number" puts it on the clipboard
        chat.viewModel.quickMenuItemSelected("whatCanIAsk", "")
        val copy = (chat.answered(size + 1).last() as ConversationalOptions).options.first { it.title == "Copy my account number" }
        chat.viewModel.optionSelected(copy)
        val clipboard = program.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        settle { clipboard.hasPrimaryClip() }
        assertEquals("AB100001", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun anEmptyMessageIsNotSentAndAFailedAnswerIsShownAsAnError() {
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            val chat = chat("http://127.0.0.1:${down.address.port}/mobile/cui/converse")
            // the first answer fails: an error message from the bot, with the shocked face
            val error = chat.answered().single() as ConversationalElement
            assertEquals("SDCUIAnimationShock", error.tone)
            assertTrue(error.resourceId == R.string.cui_error_server_down || error.resourceId == R.string.cui_error_no_network)
            assertTrue((chat.lastRow().findViewById<TextView>(R.id.speech_bubble_message).text).startsWith("Sorry"))

            // blank input: the send button stays off and the keyboard's done sends nothing
            val input = chat.findViewById<TextInputEditText>(R.id.cui_text_input)
            input.setText("   ")
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            input.setText("")
            assertEquals(false, chat.findViewById<Button>(R.id.send_button).isEnabled)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(error), chat.shown)
            assertTrue(program.tracking.cuiEvents.none { it.startsWith("Send Message") })
        } finally {
            down.stop(0)
        }
    }
}
