package com.melrevia.help

import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.help.answer.view.HelpAnswerFragment
import com.melrevia.help.answer.viewmodel.HelpAnswerCoordinatorEvents
import com.melrevia.help.answer.viewmodel.HelpAnswerViewModel
import com.melrevia.help.model.HelpSection
import com.melrevia.help.questions.view.HelpQuestionsFragment
import com.melrevia.help.questions.viewmodel.HelpQuestionsCoordinatorEvent
import com.melrevia.help.questions.viewmodel.HelpQuestionsViewModel
import com.melrevia.help.repository.HelpRepository
import com.melrevia.help.sections.view.HelpSectionsFragment
import com.melrevia.help.sections.viewmodel.HelpSectionsCoordinatorEvent
import com.melrevia.help.sections.viewmodel.HelpSectionsViewModel
import com.melrevia.help.service.HelpService
import com.melrevia.utils.networking.Resource
import com.melrevia.webservice.IAPIModel
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

// M13: Help shows HelpService's sections, a section's questions and a question's answer
@RunWith(RobolectricTestRunner::class)
class HelpTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramM()
    private val repository = HelpRepository(program.service<HelpService>(), program.configuration)
    private val factory = viewModelFactory {
        with(program) {
            initializer { HelpSectionsViewModel(coordinator, repository) }
            initializer { HelpQuestionsViewModel(coordinator, repository, tracking) }
            initializer { HelpAnswerViewModel(coordinator, repository, configuration) }
        }
    }

    @Before
    fun processStart() {
        // the content is kept for the life of the process: each test starts as a new process
        HelpRepository::class.java.getDeclaredField("cache").apply { isAccessible = true }.set(null, emptyList<HelpSection>())
    }

    private fun RecyclerView.texts() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.name_text).text.toString() }

    private fun sectionsScreen() = program.show(HelpSectionsFragment.newInstance().apply {
        viewModelFactory = factory; assetLoader = program.assetLoader; trackingController = program.tracking; eventSender = program.eventSender
    })

    @Test
    fun sectionsThenQuestionsThenTheAnswer() {
        val sections = sectionsScreen().requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { sections.childCount > 0 }
        assertEquals(listOf("Delivery", "Returns", "Payments and credit", "Returns policy", "Contact us"), sections.texts())
        sections.getChildAt(1).performClick()
        val returns = (program.coordinator.events.last() as HelpSectionsCoordinatorEvent.SelectedSection).section

        // the navigation coordinator opens a section without a web path as its questions
        assertTrue(returns.path.isNullOrEmpty())
        val questionsScreen = program.show(HelpQuestionsFragment.newInstance(returns.displayName).apply {
            this as HelpQuestionsFragment
            viewModelFactory = factory; trackingController = program.tracking; eventSender = program.eventSender
        })
        val questions = questionsScreen.requireView().findViewById<RecyclerView>(R.id.content_view)
        program.settle { questions.childCount > 0 }
        // a heading, then this platform's questions
        assertEquals(listOf("Returns", "How do I return an item?", "When will I get my refund?"), questions.texts())
        questions.getChildAt(2).performClick()
        val chosen = program.coordinator.events.last() as HelpQuestionsCoordinatorEvent.SelectedQuestion
        assertEquals("Returns", chosen.section)

        val answer = program.show(HelpAnswerFragment.newInstance(chosen.section, chosen.question.questionId).apply {
            this as HelpAnswerFragment
            viewModelFactory = factory; trackingController = program.tracking; eventSender = program.eventSender; assetLoader = program.assetLoader
        })
        val page = answer.requireView().findViewById<WebView>(R.id.web_view)
        program.settle { shadowOf(page).lastLoadDataWithBaseURL != null }
        val html = shadowOf(page).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("<h1>When will I get my refund?</h1>"))
        assertTrue(html.contains("Refunds reach your account within 5 working days"))
    }

    @Test
    fun aFailedLoadIsAnErrorAndIsNotKeptWhileALoadedOneServesLaterRequests() {
        // a server that is down answers 503
        val down = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(503, -1); it.close() }
            start()
        }
        try {
            val downModel = object : IAPIModel by program.configuration {
                override val helpContentURL = "http://127.0.0.1:${down.address.port}/mobile/help"
            }
            val atDownServer = HelpRepository(program.service<HelpService>(), downModel)

            // the screen stays hidden and the coordinator is told of the error
            val screen = program.show(HelpSectionsFragment.newInstance().apply {
                viewModelFactory = viewModelFactory { initializer { HelpSectionsViewModel(program.coordinator, atDownServer) } }
                assetLoader = program.assetLoader; trackingController = program.tracking; eventSender = program.eventSender
            })
            program.settle { program.coordinator.errors.isNotEmpty() }
            assertEquals("Help", program.coordinator.errors.single().second)
            assertTrue(program.coordinator.errors.single().first != null)
            assertEquals(View.GONE, screen.requireView().visibility)

            runBlocking {
                // loaded once from the backend...
                assertEquals(listOf("Loading", "Success"), repository.requestContent().toList().map { it.javaClass.simpleName })
                // ...then served to every repository without loading again
                val cached = atDownServer.requestContent().toList()
                assertEquals(1, cached.size)
                assertEquals(5, (cached.single() as Resource.Success).data!!.size)
            }
        } finally {
            down.stop(0)
        }
    }

    @Test
    fun anUnknownSectionOrQuestionIsAnErrorWithoutCause() {
        val questions = HelpQuestionsViewModel(program.coordinator, repository, program.tracking)
        questions.getSection("Gift cards")
        val answer = HelpAnswerViewModel(program.coordinator, repository, program.configuration)
        answer.getQuestion("Returns", "returns-3")
        program.settle { program.coordinator.errors.size == 2 }
        assertEquals(listOf(null to "Help", null to "Help"), program.coordinator.errors)
        // section names match whatever their case
        runBlocking { assertEquals("Returns", repository.getHelpSection("RETURNS")!!.section) }
    }

    @Test
    fun linksInAnAnswerAreRoutedByKind() {
        val answer = HelpAnswerViewModel(program.coordinator, repository, program.configuration)
        val events = program.coordinator.events
        answer.parseWebRequest("tel:01000000000")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedPhoneLink("tel:01000000000"), events.last())
        answer.parseWebRequest("mailto:help@example.com")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedMailToLink("mailto:help@example.com"), events.last())
        answer.parseWebRequest("http://127.0.0.1:8765/account/myaccount/orders.page")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedAccount, events.last())
        answer.parseWebRequest("http://127.0.0.1:8765/help/contact-us.page")
        assertEquals(HelpAnswerCoordinatorEvents.SelectedWebJourney("http://127.0.0.1:8765/help/contact-us.page"), events.last())
    }
}
