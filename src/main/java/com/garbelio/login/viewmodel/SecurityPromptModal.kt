/*
 * Lists what a security prompt modal can show: nothing, an invalid-biometrics notice, or a message
 * with its reason and an input prompt string resource.
 */
package com.garbelio.login.viewmodel

import androidx.annotation.StringRes
import com.garbelio.domain.model.session.SignInStatus

sealed class SecurityPromptModal {
    object Empty : SecurityPromptModal()
    object InvalidBiometrics : SecurityPromptModal()
    data class Message(
        val message: String,
        val reason: SignInStatus.AccountNumberRequired.Reason,
        @StringRes val inputPrompt: Int,
    ) : SecurityPromptModal()
}
