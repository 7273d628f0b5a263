package com.melrevia.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.melrevia.ProgramM
import com.melrevia.R
import com.melrevia.coordinator.notification.INotifier
import com.melrevia.coordinator.notification.NotificationCoordinator
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.service.SuggestionsService
import com.melrevia.search.view.SearchSuggestionsFragment
import com.melrevia.search.view.SearchView
import com.melrevia.search.viewmodel.SearchCoordinatorEvent
import com.melrevia.search.viewmodel.SearchViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

// M4: the search bar's type-ahead from three letters through SuggestionsService; a submitted search
// is kept in the recent-searches file and opens the results page; the history is cleared on request
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    companion object {
        @BeforeClass @JvmStatic fun startBackend() = Backend.start()
        @AfterClass @JvmStatic fun stopBackend() = Backend.stop()
    }

    private val program = ProgramM()
    private val searches = SearchListFile(program.context)
    private lateinit var host: AppCompatActivity
    private val factory = viewModelFactory {
        initializer {
            val notifier = object : INotifier { override val ctx get() = host; override val anchorID = 0 }
            SearchViewModel(program.coordinator, program.eventSender, NotificationCoordinator(notifier),
                SuggestionsRepository(program.service<SuggestionsService>(), searches), program.tracking)
        }
    }

    @Test
    fun typeAheadSubmitAndClearHistory() {
        lateinit var bar: SearchView
        val screen = program.show(SearchSuggestionsFragment().apply { eventSender = program.eventSender; viewModelFactory = factory }) {
            host = it
            bar = SearchView(it).apply { id = R.id.search_view }
            it.setContentView(bar)
        }
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val input = bar.findViewById<EditText>(R.id.input_text)
        fun texts() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView?>(R.id.name_text)?.text?.toString() }

        input.setText("dr")
        program.settle { true }
        assertEquals(0, rows.adapter!!.itemCount)

        input.setText("dre")
        program.settle { texts().isNotEmpty() }
        assertTrue(texts().toString(), texts().all { it.contains("dre", ignoreCase = true) })

        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        program.settle { program.coordinator.events.isNotEmpty() }
        assertEquals(SearchCoordinatorEvent.SubmitSearch("e/q/dre.end"), program.coordinator.events.last())
        assertEquals(listOf("dre"), searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE))

        // with nothing typed the recent searches show, under a header that clears them
        input.setText("")
        program.settle { texts() == listOf("dre") }
        rows.getChildAt(0).findViewById<TextView>(R.id.clear_history_button).performClick()
        program.settle { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        program.settle { rows.adapter!!.itemCount == 0 }
        assertFalse(searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE) != null)
    }
}
