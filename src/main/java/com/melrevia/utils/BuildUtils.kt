/*
 * Derives the brand from the build flavor string; any unrecognised flavor maps to the same brand
 * as the first flavor.
 */
package com.melrevia.utils

import com.melrevia.BuildConfig

fun isVery(): Boolean = BuildConfig.FLAVOR == "very"

fun isLittlewoods(): Boolean = BuildConfig.FLAVOR == "littlewoods"

fun getBrand(): BuildBrand = when(BuildConfig.FLAVOR) {
    "very" -> BuildBrand.VERY
    "littlewoods" -> BuildBrand.LW
    else ->  BuildBrand.VERY
}
