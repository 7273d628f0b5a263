package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpSection
import com.garbelio.help.viewmodel.HelpSectionViewState
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow holds Empty before any sections have been loaded.
 */
interface IHelpSectionInteractionInterface {
  val helpSections: StateFlow<HelpSectionViewState>
  fun onSectionSelected(helpSection: HelpSection)
}
