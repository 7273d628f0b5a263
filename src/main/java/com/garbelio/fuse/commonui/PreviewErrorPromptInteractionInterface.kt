/*
 * Satisfies ErrorPromptUserInteractionInterface with two empty bodies, so composables that ask for
 * one run without side effects.
 */
package com.garbelio.fuse.commonui

import com.garbelio.domain.error.ErrorPromptUserInteractionInterface

/**
 * No-op error prompt owner for previews, where dependency injection supplies no view model.
 */
class PreviewErrorPromptInteractionInterface : ErrorPromptUserInteractionInterface {
    override fun monitorConnection() {}
    override fun userInteracted() {}
}
