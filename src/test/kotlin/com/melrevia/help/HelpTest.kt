/*
 * Drives Help through the running program: the sections list, a section's questions and an answer
 * page, each reached by a click or a deep link and each read back from its views. HelpRepository
 * keeps loaded content in a static cache field, so the @Before step clears it before every test.
 * To make loads fail, a local HTTP server that answers 503 is set as the help URL. The last test
 * builds HelpAnswerViewModel directly, with a HelpService that throws if asked, so link routing is
 * checked without any load.
 */
package com.melrevia.help

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.base.view.ErrorFragment
import com.melrevia.help.answer.view.HelpAnswerFragment
import com.melrevia.help.answer.viewmodel.HelpAnswerCoordinatorEvents
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel
import com.melrevia.help.model.HelpSection
import com.melrevia.help.questions.view.HelpQuestionsFragment
import com.melrevia.help.repository.HelpRepository
import com.melrevia.help.sections.view.HelpSectionsFragment
import com.melrevia.help.service.HelpResponse
import com.melrevia.help.service.HelpService
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

// M13: from the start, Help shows HelpService's sections, a section's questions and a question's answer
class HelpTest : ProgramMTest() {

    /**
     * Setting the field with a null target works only because it is static on HelpRepository. If
     * the field is renamed, every test here fails with NoSuchFieldException.
     */
    @Before
    fun processStart() {
        // the content is kept for the life of the process: each test starts as a new process
        HelpRepository::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(null, emptyList<HelpSection>())
    }

    /**
     * JUnit makes a new instance for each test, so each test also gets its own program.
     */
    private val program = ProgramM()

    /**
     * Reads name_text from each child that is laid out now, so only bound rows count. A child
     * without a name_text view makes it fail.
     */
    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }

    /**
     * Opens Help as a navigation selection would, and finds the sections fragment under the help
     * menu id turned into a string.
     */
    private fun help(): HelpSectionsFragment {
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.help))
        return program.shown(R.id.help.toString())
    }

    /**
     * The error screen counts only once its view exists. A fragment found by tag that has no view
     * gives null.
     */
    private fun error() = program.activity.supportFragmentManager.findFragmentByTag(ErrorFragment.TAG)?.takeIf { it.view != null }

    @Test
    fun sectionsThenQuestionsThenTheAnswer() {
        val sections = help().requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { sections.childCount > 0 }
        assertEquals(listOf("Delivery", "Returns", "Payments and credit", "Returns policy", "Contact us"), sections.texts())
        // Child 1 is the Returns row.
        sections.getChildAt(1).performClick()

        // a section without a web path opens as its questions: a heading, then this platform's questions
        val questions = program.shown<HelpQuestionsFragment>("Returns").requireView().findViewById<RecyclerView>(R.id.content_view)
        // More than two children means the heading and both questions are bound.
        program.settle { questions.childCount > 2 }
        assertEquals(listOf("Returns", "How do I return an item?", "When will I get my refund?"), questions.texts())
        // Child 2 is the second question, because child 0 is the heading.
        questions.getChildAt(2).performClick()

        val answer = program.shown<HelpAnswerFragment>("When will I get my refund?")
        val page = answer.requireView().findViewById<WebView>(R.id.web_view)
        // The answer arrives as HTML through loadDataWithBaseURL, so the wait is on that call and
        // not on a URL load.
        program.settle { shadowOf(page).lastLoadDataWithBaseURL != null }
        val html = shadowOf(page).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<h1>When will I get my refund?</h1>"))
        assertTrue(html.contains("Refunds reach your account within 5 working days"))
    }

    @Test
    fun aFailedLoadIsAnErrorAndIsNotKeptWhileALoadedOneServesLaterRequests() {
        // a server that is down answers 503
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // A length of -1 sends the 503 with no body, and the exchange is closed at once.
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            val remote = program.configuration.remoteConfiguration
            // The configured address is kept so it can be set back before the load that must
            // succeed.
            val helpUrl = remote.helpUrl
            // Port 0 at creation let the system pick a free port, which is read back from
            // down.address.
            remote.helpUrl = "http://127.0.0.1:${down.address.port}/mobile/help"

            // the screen stays hidden and the error screen shows
            val failed = help()
            program.settle { error() != null }
            // GONE shows that the failed sections screen is hidden, not left empty.
            assertEquals(View.GONE, failed.requireView().visibility)
            // and so does a section's link
            program.activity.supportFragmentManager.beginTransaction().remove(error()!!).commitNow()
            // A Help deep link with a section name opens that section's questions directly, and
            // that also needs the content, so it fails the same way.
            program.link("shopapp://help/Returns")
            program.shown<HelpQuestionsFragment>("Returns")
            program.settle { error() != null }

            // loaded once from the backend...
            remote.helpUrl = helpUrl
            program.activity.supportFragmentManager.beginTransaction().remove(error()!!).commitNow()
            val loaded = help().requireView().findViewById<RecyclerView>(R.id.content_view)
            // Five rows means the content loaded and is now in the repository's cache.
            program.settle { loaded.childCount == 5 }
            // ...then served again without loading
            remote.helpUrl = "http://127.0.0.1:${down.address.port}/mobile/help"
            val cached = help().requireView().findViewById<RecyclerView>(R.id.content_view)
            program.settle { cached.childCount == 5 }
            assertEquals(null, error())
        } finally {
            // stop(0) shuts the server without waiting, even when an assertion above failed.
            down.stop(0)
        }
    }

    @Test
    fun anUnknownSectionIsAnError() {
        // Gifts matches no section, so its questions screen gets the error.
        program.link("shopapp://help/Gifts")
        program.shown<HelpQuestionsFragment>("Gifts")
        program.settle { error() != null }
        // section names match whatever their case
        program.link("shopapp://help/RETURNS")
        val questions = program.shown<HelpQuestionsFragment>("RETURNS").requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { questions.childCount > 0 }
        // The heading shows the section's stored name, not the casing used in the link.
        assertEquals("Returns", questions.texts().first())
    }

    @Test
    fun linksInAnAnswerAreRoutedByKind() {
        // Any load would throw, so each check below depends on routing alone.
        val unused = object : HelpService {
            override suspend fun getHelpContent(url: String): Response<HelpResponse> = error("not asked")
        }
        val coordinator = ProgramM.Coordinator()
        val answer = HelpAnswerViewModel(coordinator, HelpRepository(unused, program.configuration), program.configuration)
        // Each check reads the last event the coordinator received.
        val events = coordinator.events
        answer.parseWebRequest("tel:01000000000")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedPhoneLink("tel:01000000000"), events.last())
        answer.parseWebRequest("mailto:help@example.com")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedMailToLink("mailto:help@example.com"), events.last())
        // A link under account/myaccount becomes SelectedAccount, which carries no URL.
        answer.parseWebRequest("http://127.0.0.1:8765/account/myaccount/orders.page")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedAccount, events.last())
        // A help page on the site is passed on as a web journey with its full URL.
        answer.parseWebRequest("http://127.0.0.1:8765/help/contact-us.page")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedWebJourney("http://127.0.0.1:8765/help/contact-us.page"), events.last())
    }
}
