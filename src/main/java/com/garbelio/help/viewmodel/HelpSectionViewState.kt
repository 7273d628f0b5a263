/*
 * Only Success holds data, a list that may be empty; the unsealed abstract base makes every when
 * over these states need else.
 */
package com.garbelio.help.viewmodel

import com.garbelio.domain.model.help.HelpSection

/**
 * What the help sections screen shows; Empty, before the first load, draws nothing.
 */
abstract class HelpSectionViewState {
    object Empty : HelpSectionViewState()
    object Loading : HelpSectionViewState()
    data class Success(val sections: List<HelpSection>) : HelpSectionViewState()
    object Error : HelpSectionViewState()
}
