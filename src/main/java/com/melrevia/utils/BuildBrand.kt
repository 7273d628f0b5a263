package com.melrevia.utils

/**
 * Brands build for Littlewoods and Very
 */
enum class BuildBrand {
    VERY,
    LW
}
