/*
 * Models the help content response, with sections and help_links each defaulting to empty.
 * allSections builds a new list on every read, with sections first and then help links.
 */
package com.melrevia.help.service

import com.melrevia.help.model.HelpSection
import com.melrevia.webservice.BaseResponse

data class HelpResponse(
    val sections: List<HelpSection> = emptyList(),
    private val help_links: List<HelpSection> = emptyList()

) : BaseResponse() {
    val allSections: List<HelpSection>
        get(){
            val allSections = mutableListOf<HelpSection>()
            allSections.addAll(sections)
            allSections.addAll(help_links)
            return allSections
        }
}
