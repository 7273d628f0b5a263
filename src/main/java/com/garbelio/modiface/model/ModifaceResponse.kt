/*
 * Try-on payload types; every field has a default, so each class can be built empty with no
 * arguments.
 */
package com.garbelio.modiface.model

/**
 * Try-on data a product page posts through the web view's JavaScript bridge: the try-on content
 * version and the product's shades (one EAN each).
 */
data class ModifaceResponse(
    val data: ModifaceData = ModifaceData(),
    val productData: ModifaceProductData = ModifaceProductData()
)

data class ModifaceData(
    val cmsVersion: String = ""
)

/**
 * eans and shades are separate lists; loadLooks in the engine repository pairs them by EAN and
 * keeps the order of eans.
 */
data class ModifaceProductData(
    val eans: List<String> = emptyList(),
    val shades: List<ModifaceShade> = emptyList()
)

/**
 * One shade of the product: its EAN, its display name and its colour as "#RRGGBB".
 */
data class ModifaceShade(
    val ean: String = "",
    val name: String = "",
    val colour: String = ""
)
