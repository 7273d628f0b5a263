/*
 * Holds an account-number prompt: its message, sign-in reason and input prompt value.
 */
package com.melrevia.account.viewmodel

import com.melrevia.account.repository.SignInStatus

data class SecurityPromptModal(
        val message: String,
        val reason: SignInStatus.AccountNumberRequired.Reason,
        val inputPrompt: Int
)
