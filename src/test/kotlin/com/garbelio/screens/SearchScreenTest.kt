package com.garbelio.screens

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.performClick
import backend.Backend
import com.garbelio.domain.repository.search.SuggestionsRepository
import com.garbelio.search.ui.SearchScreen
import com.garbelio.search.viewmodel.SearchViewModel
import com.garbelio.services.module.ServicesModule
import com.melrevia.search.service.SearchListFile
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchScreenTest {
    @get:Rule
    val rule = createEmptyComposeRule()

    private val g = ProgramGScreens()
    private val suggestions by lazy { SuggestionsRepository(ServicesModule.provideSuggestionsRemoteDataSource(g.retrofit), SearchListFile(g.context)) }
    private val search by lazy { SearchViewModel(suggestions, g.toolbar, g.navigation, g.analytics, g.constructorSdk) }

    @After
    fun close() = g.close()

    private fun itemTexts() = rule.onAllNodesWithTag("search_item_text", useUnmergedTree = true).fetchSemanticsNodes()
        .map { it.config[androidx.compose.ui.semantics.SemanticsProperties.Text].joinToString() }

    // G4: suggestions from three letters, only those that match; a submit opens the results and
    // is kept among the recent searches
    @Test
    fun suggestionsFromThreeLettersAndASubmitOpensTheResults() {
        g.show(mapOf(ProgramGScreens.PRODUCT_ROUTE to { _ -> })) { SearchScreen(search, mutableStateOf(false)) }

        search.updateInputQuery("dre")
        rule.waitUntil(10_000) { itemTexts().isNotEmpty() }
        assertTrue(itemTexts().all { it.contains("dre", ignoreCase = true) })

        search.updateInputQuery("dr")
        rule.waitUntil(10_000) { itemTexts().isEmpty() }

        search.onSearchIconClicked("wrap dress")
        rule.waitForIdle()
        assertEquals(ProgramGScreens.PRODUCT_ROUTE, g.route)
        assertTrue(g.navigation.mainNavigationController!!.currentBackStackEntry!!.arguments.toString().contains("e/q/wrap-dress.end"))
        assertEquals(listOf("wrap dress"), suggestions.getRecent().map { it.label })
    }

    // G4: a recent search is removed on its own, and clearing removes them all
    @Test
    fun recentSearchesAreRemovedOneByOneOrCleared() {
        g.show(mapOf(ProgramGScreens.PRODUCT_ROUTE to { _ -> })) { SearchScreen(search, mutableStateOf(false)) }
        suggestions.addRecent("boots", 0)
        suggestions.addRecent("jeans", 0)
        search.updateInputQuery("")
        rule.waitUntil(10_000) { itemTexts().size == 2 }

        rule.onAllNodesWithTag("search_item_clear", useUnmergedTree = true)[0].performClick()
        rule.waitUntil(10_000) { itemTexts().size == 1 }
        search.onQueryCleared()
        rule.waitUntil(10_000) { itemTexts().isEmpty() }
        assertTrue(search.recentSearches.value.isEmpty())
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun startBackend() = Backend.start()

        @JvmStatic
        @AfterClass
        fun stopBackend() = Backend.stop()
    }
}
