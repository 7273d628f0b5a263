/*
 * Models one selectable option whose computed properties choose between paired fields. They prefer
 * nextIntent over nextStep and message over text, and an empty string means unset.
 */
package com.melrevia.cui.data

data class ConversationalOption(
    val title: String = "",
    private val text: String = "",
    private val message: String = "",
    val url: String = "",
    private val nextStep: String = "",
    private val nextIntent: String = "",
    val action: Any? = null,
    val entity: Map<String, String> = emptyMap()
) {

    val next: String
        get() = if (nextIntent.isNotEmpty()) nextIntent else nextStep

    val response: String
        get() = if (message.isNotEmpty()) message else text

    /**
     * True when any route exists: a next target, a non-empty action, or a URL; e.g. nextStep "x"
     * with a null action and an empty url gives true.
     */
    val hasNavOption: Boolean
        get() = next.isNotEmpty() || !isActionEmpty() || url.isNotEmpty()

    /**
     * Returns a String action as is, a Map's first value cast to String, and an empty string for
     * null or any other type.
     */
    fun retrieveAction(): String {
        return when (action) {
            is String -> action
            is Map<*, *> -> action.values.first() as String
            else -> ""
        }
    }

    private fun isActionEmpty(): Boolean {
        return when (action) {
            is String -> action.isEmpty()
            is Map<*, *> -> action.isEmpty()
            else -> true
        }
    }

    companion object {
        const val ONBOARDING_SHOW_TYPING_WINDOWS_BUBBLE = "showTypingWindowBubble"
        const val ONBOARDING_SHOW_MENU_BUBBLE = "showMenuBubble"
        const val ONBOARDING_SHOW_CLOSE_BUTTON_BUBBLE = "showCloseButtonBubble"
        const val COPY_TO_CLIPBOARD = "SDCUIActionCopyText"
        const val CLOSE_CUI = "CloseCUI"
        const val START_NEW_CONVERSATION = "StartNewConversation"
    }
}
