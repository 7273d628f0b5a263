/*
 * Metadata for one image; every field has a default, so an instance can be built from any subset
 * of values.
 */
package com.garbelio.webview.model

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
    val hardTemplate: String = "\$300x400_retinamobilex2\$"
)
