package com.garbelio.services.help.model

/**
 * platform names the platform the answer is for; empty means every platform.
 */
data class HelpQuestionDTO(
    val id: String = "",
    val question: String = "",
    val answer: String = "",
    val platform: String = ""
)
