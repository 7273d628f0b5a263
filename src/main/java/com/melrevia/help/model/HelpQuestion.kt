/*
 * Help question parsed from JSON; Moshi reads questionId from the "question-id" key.
 */
package com.melrevia.help.model

import com.squareup.moshi.Json

data class HelpQuestion(
    @Json(name = "question-id")
    val questionId: String = "",
    val question: String = "",
    val answer: String = ""
)
