/*
 * Exercises the chat assistant end to end inside the whole program built by ProgramM. The chat
 * activity is opened from the intent the account summary's chat event starts, and its requests go
 * to the Backend server the tests run. Helpers drive the screen as a user would, by typing and
 * clicking, and read back both the view model's conversationData and the rows the recycler draws.
 * Answers arrive on other threads, and the bot posts its elements with pauses between them. Every
 * check therefore waits with settle or answered, which advance the paused main looper until the
 * conversation stops changing. Analytics hits are read from the log under the GAv4 tag.
 */
package com.melrevia.cui

import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import android.content.Context
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import backend.Backend
import com.melrevia.myaccount.viewmodel.AccountSummaryCoordinatorEvent
import org.robolectric.shadows.ShadowLog
import com.melrevia.R
import com.melrevia.account.model.SignInCredentials
import com.melrevia.cui.data.ConversationalBase
import com.melrevia.cui.data.ConversationalCredit
import com.melrevia.cui.data.ConversationalElement
import com.melrevia.cui.data.ConversationalList
import com.melrevia.cui.data.ConversationalOptions
import com.melrevia.cui.data.ConversationalOrders
import com.melrevia.cui.data.ConversationalThinkingEntity
import com.melrevia.cui.data.ConversationalVideo
import com.melrevia.cui.view.CUIRecyclerView
import com.melrevia.cui.viewmodel.CUIViewModel
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog

// M14: from the start, the chat assistant (CUIActivity with CUIFragment and CUIInputFragment)
// answers through CUIService at the backend stand-in
class CUITest : ProgramMTest() {
    /**
     * The thinking dots loop for ever, and Robolectric's choreographer runs each frame at once by
     * default, so idling would never end: frames come only as the test moves the clock.
     */
    @Before
    fun framesFollowTheClock() = ShadowChoreographer.setPaused(true)

    private val program by lazy { ProgramM() }

    /** CUIActivity as my account's chat button opens it; the program injects it and its fragments. */
    private fun chat(): CUIActivity {
        // Sends the chat event to the program, then builds CUIActivity from the intent the
        // program's activity started, so the chat screen gets whatever extras that event puts on
        // it.
        program.open(AccountSummaryCoordinatorEvent.SelectedChatBot(0 to 0))
        val intent = shadowOf(program.activity).nextStartedActivity
        return Robolectric.buildActivity(CUIActivity::class.java, intent).setup().get()
    }

    /** What the chat sent to the analytics SDK under its category. */
    private fun cuiHits() = ShadowLog.getLogsForTag("GAv4").map { it.msg }.filter { "&ec=CUI - " in it }

    /**
     * The activity is the ViewModelStoreOwner, so this returns the CUIViewModel instance already
     * stored for it instead of a new one.
     */
    private val CUIActivity.viewModel get() = ViewModelProvider(this)[CUIViewModel::class.java]
    /**
     * An unset LiveData value reads as an empty list.
     */
    private val CUIActivity.shown get() = viewModel.conversationData.value.orEmpty()

    /** Runs the main looper, and its clock, until the condition holds (requests run on their own threads). */
    private fun settle(condition: () -> Boolean) {
        // At most 600 rounds of 100 ms of looper time, a minute in all, before the test fails.
        repeat(600) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            // The short real sleep gives request threads time to post their results back to the
            // main looper.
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
            // The counter grows only while the list is unchanged, has at least size elements and
            // holds no thinking dots. Any change resets it to 0.
            still = if (now == last && now.size >= size && now.none { it is ConversationalThinkingEntity }) still + 1 else 0
            last = now
            // The condition holds once still reaches 26, meaning about 2.6 s of looper time with
            // nothing new, which is taken as the end of the answer.
            still > 25
        }
        return shown
    }

    /**
     * Renders a message element as "bot: " or "me: " followed by its content. Lists, options and
     * other elements give null.
     */
    private fun ConversationalBase.said() = (this as? ConversationalElement)?.let { (if (it.fromTheBot) "bot: " else "me: ") + it.content }

    /** The row the list draws for the last element. */
    private fun CUIActivity.lastRow(): View {
        val list = findViewById<CUIRecyclerView>(R.id.messageRecycler)
        // The recycler creates holders only for positions near the visible ones, so the test
        // scrolls to the end and waits for the last position's holder before reading its view.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle { list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1) != null }
        return list.findViewHolderForAdapterPosition(list.adapter!!.itemCount - 1)!!.itemView
    }

    private fun CUIActivity.type(text: String) {
        findViewById<TextInputEditText>(R.id.cui_text_input).setText(text)
        findViewById<Button>(R.id.send_button).performClick()
    }

    // the screen built again (the phone turned) goes on with the conversation it showed
    @Test
    fun theConversationOutlivesTheScreenBeingBuiltAgain() {
        // Kept as a controller rather than an activity so the test can recreate it.
        program.open(AccountSummaryCoordinatorEvent.SelectedChatBot(0 to 0))
        val screen = Robolectric.buildActivity(CUIActivity::class.java, shadowOf(program.activity).nextStartedActivity).setup()
        val greeting = screen.get().answered(2)
        // (its window attaches on a frame)
        ShadowChoreographer.setPaused(false)
        screen.recreate()
        ShadowChoreographer.setPaused(true)
        // The rebuilt activity must show a conversation equal to the one from before the rebuild.
        assertEquals(greeting, screen.get().answered(2))
    }

    @Test
    fun typedMessageAndQuickMenuChoiceAreAnswered() {
        val chat = chat()
        // the conversation starts once the reveal ends, with the new customer's greeting
        val greeting = chat.answered(2)
        assertEquals("bot: Hi, I'm your shopping assistant. Ask me about orders, deliveries, returns or your balance.", greeting[0].said())
        // The greeting's second element offers exactly one option.
        assertEquals(listOf("What can I ask?"), (greeting[1] as ConversationalOptions).options.map { it.title })
        val options = chat.lastRow().findViewById<TableLayout>(R.id.tableForOptionsButtons)
        // The drawn row must match the data: the first button of the first table row carries the
        // option's title.
        assertEquals("What can I ask?", ((options.getChildAt(0) as TableRow).getChildAt(0) as Button).text)

        // a typed message: the options give way to the message, the answer and its list
        chat.type("Which delivery options do you have?")
        // The list element counts as the fourth element, and said() turns it into null.
        val delivery = chat.answered(4)
        assertEquals(listOf("bot: Hi, I'm your shopping assistant. Ask me about orders, deliveries, returns or your balance.",
            "me: Which delivery options do you have?", "bot: We offer these delivery options.", null), delivery.map { it.said() })
        val list = chat.lastRow()
        assertEquals("Delivery options", list.findViewById<TextView>(R.id.cui_list_title).text)
        assertEquals(3, list.findViewById<LinearLayout>(R.id.cui_list_option_holder).childCount)
        // The send is tracked under the "CUI - Send Message" category, with "Free Text" as the
        // action.
        assertTrue(cuiHits().any { "&ec=CUI - Send Message" in it && "&ea=Free Text" in it })

        // a quick-menu choice: the list carousel is dropped
        chat.findViewById<Button>(R.id.quick_menu_button).performClick()
        // The quick menu opens as a dialog, and clicking its first button picks the first menu
        // entry.
        settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<LinearLayout>(R.id.cui_bottom_sheet_button_holder).getChildAt(0).performClick()
        val menu = chat.answered(6)
        // With the list gone, positions 3 and 4 hold the choice and its reply, and the sixth
        // element is the options.
        assertEquals(listOf("me: What can I ask?", "bot: Here are some things you can ask me."), menu.drop(3).take(2).map { it.said() })
        assertTrue(menu.none { it is ConversationalList })
        assertEquals(6, (menu.last() as ConversationalOptions).options.size)
    }

    @Test
    fun aSignedInCustomerSeesOrdersCreditAndVideoAndCanCopyTheAccountNumber() {
        // Signs in through the program's session and then waits for the user to load, so the chat
        // opens for a signed-in customer.
        runBlocking { program.session.standardSignIn(SignInCredentials("ada@example.com", "Passw0rd!", "AB1 2CD")) }
        settle { program.session.getUser() != null }
        val chat = chat()
        // size tracks the conversation's length, so each later wait asks only for the elements
        // added after it.
        var size = chat.answered(2).size

        chat.viewModel.quickMenuItemSelected("orders", "")
        // Waits for two more elements and keeps only the order cards.
        val orders = chat.answered(size + 2).filterIsInstance<ConversationalOrders>()
        assertEquals(listOf("O-500101", "O-500102"), orders.map { it.orderNumber })
        // an order card expands into its parcels and their items
        val card = chat.lastRow()
        // Clicking the last card expands it, and its parcel rows are added afterwards, hence the
        // wait.
        card.performClick()
        val parcels = card.findViewById<LinearLayout>(R.id.extended_order_message_linear)
        settle { parcels.childCount > 0 }
        assertEquals("Track parcel", parcels.getChildAt(0).findViewById<Button>(R.id.parcelButton).text)
        size = chat.shown.size

        chat.type("What's my credit balance?")
        val credit = chat.answered(size + 3).filterIsInstance<ConversationalCredit>().single()
        // The limit is compared exactly, with a tolerance of zero.
        assertEquals(1500.0, credit.limit, 0.0)
        // The drawn row formats the same limit in pounds with a thousands separator.
        assertEquals("Credit limit £1,500", chat.lastRow().findViewById<TextView>(R.id.cui_credit_limit_limit).text)
        size = chat.shown.size

        chat.type("I want to return something")
        assertEquals("How to return an item", chat.answered(size + 3).filterIsInstance<ConversationalVideo>().single().header)
        size = chat.shown.size

        // "copy my account number" puts it on the clipboard
        chat.viewModel.quickMenuItemSelected("whatCanIAsk", "")
        // Picks the option by its title from the last options element rather than by its position.
        val copy = (chat.answered(size + 1).last() as ConversationalOptions).options.first { it.title == "Copy my account number" }
        chat.viewModel.optionSelected(copy)
        val clipboard = program.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copy completes after the option is handled, so the test waits until the clipboard
        // holds a clip.
        settle { clipboard.hasPrimaryClip() }
        assertEquals("AB100001", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun anEmptyMessageIsNotSentAndAFailedAnswerIsShownAsAnError() {
        // Lets the program finish its pending start-up work before the server stops.
        program.settle { true }
        // the server goes down
        Backend.stop()
        // The finally block restarts the server, so later tests find it running even when an
        // assertion here fails.
        try {
            val chat = chat()
            // the first answer fails: an error message from the bot, with the shocked face
            val answer = chat.answered()
            // On failure, the message lists each element's class name and content.
            assertEquals(answer.map { it.javaClass.simpleName + " " + (it as? ConversationalElement)?.content }.toString(), 1, answer.size)
            val error = answer.single() as ConversationalElement
            assertEquals("SDCUIAnimationShock", error.tone)
            // Either error text is accepted, since the failure may be reported as the server being
            // down or as no network.
            assertTrue(error.resourceId == R.string.cui_error_server_down || error.resourceId == R.string.cui_error_no_network)
            assertTrue((chat.lastRow().findViewById<TextView>(R.id.speech_bubble_message).text).startsWith("Sorry"))

            // blank input: the send button stays off and the keyboard's done sends nothing
            val input = chat.findViewById<TextInputEditText>(R.id.cui_text_input)
            input.setText("   ")
            // Whitespace alone counts as blank input, so the done action sends nothing.
            input.onEditorAction(EditorInfo.IME_ACTION_DONE)
            input.setText("")
            assertEquals(false, chat.findViewById<Button>(R.id.send_button).isEnabled)
            // Three seconds of looper time give any wrongly sent message a chance to appear before
            // the checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertEquals(listOf(error), chat.shown)
            assertTrue(cuiHits().none { "&ec=CUI - Send Message" in it })
        } finally {
            Backend.start()
        }
    }
}
