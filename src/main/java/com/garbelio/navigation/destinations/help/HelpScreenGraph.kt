/*
 * Adds four help destinations to a navigation graph and builds their route patterns from shared
 * constants. The section and account-closure screens use fixed routes. The questions and answer
 * screens take optional string query arguments that default to empty. The connection-settings use
 * case goes to the section and questions screens, and the biometrics authenticator goes only to
 * the answer screen.
 */
package com.garbelio.navigation.destinations.help

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.garbelio.biometrics.IBiometricsAuthenticator
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.help.ui.HelpAccountClosureRoute
import com.garbelio.help.ui.HelpAnswerRoute
import com.garbelio.help.ui.HelpQuestionsRoute
import com.garbelio.help.ui.HelpSectionRoute

private const val QUESTION_SEARCH_PARAM = "help_section_id"
/**
 * Expands to help_questions?help_section_id={help_section_id}, so navigating to
 * help_questions?help_section_id=42 passes 42, while plain help_questions leaves the argument
 * empty.
 */
private const val QUESTION_ROUTE_KEY = "help_questions?$QUESTION_SEARCH_PARAM={$QUESTION_SEARCH_PARAM}"

private const val ANSWER_AND_QUESTION_KEY_ID = "help_question_id"
private const val ANSWER_TITLE_ID = "help_question_title"
private const val ANSWER_SEARCH_PARAMS = "$ANSWER_AND_QUESTION_KEY_ID={$ANSWER_AND_QUESTION_KEY_ID}&$ANSWER_TITLE_ID={$ANSWER_TITLE_ID}"
private const val ANSWER_ROUTE_KEY = "help_answers?$ANSWER_SEARCH_PARAMS"

fun NavGraphBuilder.helpScreenGraph(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    biometrics: IBiometricsAuthenticator
) {
    composable("help_section_route") {
        HelpSectionRoute(connectionSettingsUseCase)
    }
    composable(
        route = QUESTION_ROUTE_KEY,
        arguments = listOf(navArgument(QUESTION_SEARCH_PARAM) {
            type = NavType.StringType
            defaultValue = ""
        })
    ) {
        HelpQuestionsRoute(connectionSettingsUseCase)
    }
    // The answer screen reads both the question id and its title.
    composable(
        route = ANSWER_ROUTE_KEY,
        arguments = listOf(navArgument(ANSWER_AND_QUESTION_KEY_ID) {
            type = NavType.StringType
            defaultValue = ""
        }, navArgument(ANSWER_TITLE_ID) {
            type = NavType.StringType
            defaultValue = ""
        })
    ) {
        HelpAnswerRoute(biometrics)
    }
    // Callers must use this exact spelling of the route string.
    composable("help_account_closer_route"){
        HelpAccountClosureRoute()
    }

}
