package com.garbelio.cui

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import backend.Backend
import com.garbelio.chat.R
import com.garbelio.cui.view.CUIFragment
import com.garbelio.cui.viewmodel.CUICoordinatorEvent
import com.garbelio.login.AccountSignInTest
import com.garbelio.webview.script.WebViewJSInterface
import com.google.android.material.textfield.TextInputEditText
import com.ixmefen.android.AndroidCSA
import com.ixmefen.android.Logger
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Program G's chat assistant, opened where the program opens it: the signed-in account page's
 * script places the chat icon (cuiIconPosition), and MyAccountViewModel starts CUIActivity, which
 * converses with the backend stand-in's chat service.
 */
class ChatAssistantTest : AccountSignInTest() {

    private lateinit var chat: CUIActivity

    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    /** Runs the main looper (the chat's reveal, its view model's scope and thinking delays) until [done]. */
    private fun converseUntil(done: (List<ConversationalBase>) -> Boolean): List<ConversationalBase> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            val shown = chat.viewModel.conversationData.value.orEmpty()
            if (done(shown)) return shown
            Thread.sleep(20)
        }
        throw AssertionError("the chat did not answer: ${chat.viewModel.conversationData.value}")
    }

    private fun List<ConversationalBase>.said() = filterIsInstance<ConversationalElement>().map { it.content }

    // G14: the account page's chat icon opens the chat, which answers a typed message and a quick
    // menu choice with the stand-in's elements and sends no empty message
    @Test
    fun theAccountPagesChatIconOpensTheChatThatAnswersTypedMessagesAndQuickMenuChoices() {
        start()
        signIn()
        // the account page's script tells where the chat icon goes
        (shadowOf(accountPage()).getJavascriptInterface("Android") as WebViewJSInterface).cuiIconPosition("""{"top":120,"left":300}""")
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CUIActivity::class.java.name, started.intent.component?.className)
        // S3: the web-analytics SDK that the program started wraps the listeners of each started activity
        val analytics = mutableListOf<String>()
        AndroidCSA.setLogger(object : Logger() {
            override fun logApiCall(message: String?) { analytics += message.orEmpty() }
        })
        val controller = Robolectric.buildActivity(CUIActivity::class.java, started.intent).setup()
        chat = controller.get()

        var shown = converseUntil { it.lastOrNull() is ConversationalOptions }
        assertTrue(shown.said().single().startsWith("Hi, I'm your shopping assistant"))

        val input = chat.findViewById<TextInputEditText>(R.id.d0)
        val send = chat.findViewById<View>(R.id.cui_send)
        input.setText("which delivery options are there")
        assertTrue(send.isEnabled)
        send.performClick()
        assertTrue(analytics.any { "\"type\":\"click\"" in it && "\"name\":\"cui_send\"" in it })
        shown = converseUntil { it.lastOrNull() is ConversationalList }
        assertEquals(listOf("which delivery options are there", "We offer these delivery options."), shown.said().takeLast(2))
        // the messages fill the screen: their rows stand above the input bar, at the window's bottom
        val bar = chat.findViewById<View>(R.id.F)
        val list = chat.findViewById<ViewGroup>(R.id.cui_messages)
        val rows = (0 until list.childCount).map { list.getChildAt(it) }
        assertTrue(rows.size >= 3 && rows.all { it.height > 0 && list.top + it.bottom <= bar.top })
        assertEquals(bar.rootView.height, IntArray(2).also { bar.getLocationInWindow(it) }[1] + bar.height)

        // the quick menu's sheet: its "what can I ask" button
        chat.findViewById<View>(R.id.Y).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choice = chat.getString(R.string.g)
        ShadowDialog.getLatestDialog().window!!.decorView.all().filterIsInstance<Button>().single { it.text == choice }.performClick()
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

        // back from a web page opened over the chat shows the chat again; closed, the chat leaves
        // nothing observing its conversation
        chat.onEvent(CUICoordinatorEvent.SelectedModalContent(Backend.baseUrl() + "help/delivery.page") {})
        shadowOf(Looper.getMainLooper()).idle()
        chat.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        val conversation = chat.supportFragmentManager.fragments.filterIsInstance<CUIFragment>().single()
        assertTrue(conversation.isAdded && !conversation.isDetached && conversation.view != null)
        controller.destroy()
        assertFalse(chat.viewModel.conversationData.hasObservers())
    }
}
