package com.garbelio.data.externalconfig

/**
 * A footer link: its label and the page it opens.
 */
data class FooterContent(
    val label: String = "",
    val URL: String = ""
)
