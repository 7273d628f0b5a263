/*
 * Holds one image's attributes, each defaulted so partial data still builds; the backslashes keep
 * the dollar signs in hardTemplate literal rather than string templates.
 */
package com.melrevia.webview.model

data class AmplianceImageItem(
    val isImage: Boolean = true,
    val alpha: Boolean = false,
    val width: Int = 0,
    val height: Int = 0,
    val format: String = "",
    val status: String = "",
    val url: String = "",
    val name: String = "",
    val template: String = "",
    val zoom_level: Int = 0,
    val src: String = "",
    val hardTemplate: String = "\$300x400_retinamobilex2\$" // hard-coded image template
)
