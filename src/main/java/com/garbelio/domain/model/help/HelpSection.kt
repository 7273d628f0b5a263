/*
 * Help section holding its questions, with every field empty by default.
 */
package com.garbelio.domain.model.help

class HelpSection(
    val id: String = "",
    val title: String = "",
    val type: String = "",
    val questions: List<HelpQuestion> = emptyList(),
    val path: String = "")
