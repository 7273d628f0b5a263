package com.garbelio.help.ui

import com.garbelio.domain.model.help.HelpSection
import kotlinx.coroutines.flow.StateFlow

/**
 * The flow may emit null before any sections have been loaded.
 */
interface IHelpSectionInteractionInterface {
  fun getHelpSections(): StateFlow<List<HelpSection>?>
  fun onSectionSelected(helpSection: HelpSection)
}
