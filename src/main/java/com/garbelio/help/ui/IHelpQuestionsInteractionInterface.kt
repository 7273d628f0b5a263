package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpQuestion
import kotlinx.coroutines.flow.StateFlow

/**
 * A null flow from getHelpQuestions means no question list is available.
 */
interface IHelpQuestionsInteractionInterface {
  fun onQuestionSelected(question: HelpQuestion)
  fun getHelpQuestions(): StateFlow<List<HelpQuestion>>?
}
