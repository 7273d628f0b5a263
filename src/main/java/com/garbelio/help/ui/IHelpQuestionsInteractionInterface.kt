package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.help.viewmodel.HelpQuestionViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow holds the chosen section once its questions are loaded.
 */
interface IHelpQuestionsInteractionInterface {
  fun onQuestionSelected(question: HelpQuestion)
  val helpQuestions: StateFlow<HelpQuestionViewState>
}
