/*
 * Only Success carries data; because the base is abstract rather than sealed, a when over these
 * states needs an else branch.
 */
package com.garbelio.help.viewmodel

import com.garbelio.domain.model.help.HelpSection

/**
 * What the help questions screen shows: the chosen section with its questions once loaded.
 */
abstract class HelpQuestionViewState {
    object Empty : HelpQuestionViewState()
    object Loading : HelpQuestionViewState()
    data class Success(val helpSection: HelpSection) : HelpQuestionViewState()
    object Error : HelpQuestionViewState()
}
