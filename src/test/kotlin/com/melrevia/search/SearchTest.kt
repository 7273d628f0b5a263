/*
 * Walks the search flow through the real UI of a ProgramM started with bottom navigation. The shop
 * tab's SearchView opens SearchSuggestionsFragment, text typed into the bar's EditText feeds the
 * suggestion list, and the editor's done action submits. A SearchListFile on the same context is
 * read directly to see what the recent-searches file holds after each step. Order matters: the
 * submitted "dre" must be stored before the second visit, where an empty query shows it and the
 * clear-history header empties both the list and the file.
 */
package com.melrevia.search

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.melrevia.ProgramM
import com.melrevia.ProgramMTest
import com.melrevia.R
import com.melrevia.navigation.viewmodel.NavigationCoordinatorEvent
import com.melrevia.products.view.ProductFragment
import com.melrevia.search.repository.SuggestionsRepository
import com.melrevia.search.service.SearchListFile
import com.melrevia.search.view.SearchSuggestionsFragment
import com.melrevia.search.view.SearchView
import com.melrevia.shop.view.DepartmentsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// M4: from the start, the search bar's type-ahead from three letters through SuggestionsService; a
// submitted search is kept in the recent-searches file and opens the results page; the history is
// cleared on request
class SearchTest : ProgramMTest() {

    @Test
    fun typeAheadSubmitAndClearHistory() {
        val program = ProgramM("bottom_navigation" to true)
        val searches = SearchListFile(program.context)
        // the bar is tappable on the shop
        program.open(NavigationCoordinatorEvent.SelectedNavigation(R.id.shop))
        program.shown<DepartmentsFragment>()
        val bar = program.activity.findViewById<SearchView>(R.id.search_view)
        // Waits for the bar to report SEARCHABLE before the click that opens the suggestions
        // screen.
        program.settle { bar.state == SearchView.State.SEARCHABLE }
        bar.performClick()
        val screen = program.shown<SearchSuggestionsFragment>()
        val rows = screen.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val input = bar.findViewById<EditText>(R.id.input_text)
        // Collects the name_text of each laid-out row and skips rows without one, so only
        // suggestion or recent-search texts are compared.
        fun texts() = (0 until rows.childCount).mapNotNull { rows.getChildAt(it).findViewById<TextView?>(R.id.name_text)?.text?.toString() }

        // Two letters send no request, so the adapter stays empty.
        input.setText("dr")
        program.settle { true }
        assertEquals(0, rows.adapter!!.itemCount)

        input.setText("dre")
        program.settle { texts().isNotEmpty() }
        assertTrue(texts().toString(), texts().all { it.contains("dre", ignoreCase = true) })

        // IME_ACTION_DONE submits the typed query. The results open in a ProductFragment tagged
        // "Product", and the file then holds the query as its only entry.
        input.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val results = program.shown<ProductFragment>("Product")
        program.settle { shadowOf(results.webView).lastLoadedUrl != null }
        assertEquals("https://127.0.0.1:8765/e/q/dre.end", shadowOf(results.webView).lastLoadedUrl)
        assertEquals(listOf("dre"), searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE))

        // with nothing typed the recent searches show, under a header that clears them
        program.open(NavigationCoordinatorEvent.SelectedSearch)
        val again = program.shown<SearchSuggestionsFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)
        input.setText("")
        program.settle { (0 until again.childCount).mapNotNull { again.getChildAt(it).findViewById<TextView?>(R.id.name_text)?.text?.toString() } == listOf("dre") }
        again.getChildAt(0).findViewById<TextView>(R.id.clear_history_button).performClick()
        // Clearing asks for confirmation in an AlertDialog. Only after its positive button does
        // the list empty and the file read back as null.
        program.settle { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        program.settle { again.adapter!!.itemCount == 0 }
        assertEquals(null, searches.read(SuggestionsRepository.RECENT_SEARCHES_FILE))
    }
}
