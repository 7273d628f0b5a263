package com.garbelio.domain.model.help

/**
 * A help question and its answer, which is HTML.
 */
data class HelpQuestion(
    val id: String = "",
    val question: String = "",
    val answer: String = ""
)
