/*
 * Fixes this build's brand as a constant, and the flags and getter derive from it, so
 * isLittlewoods is false here.
 */
package com.garbelio.domain.utils

private val brand: BuildBrand = BuildBrand.VERY

val isVery: Boolean = brand == BuildBrand.VERY

val isLittlewoods: Boolean = brand == BuildBrand.LW

fun getBrand(): BuildBrand {
    return brand
}
