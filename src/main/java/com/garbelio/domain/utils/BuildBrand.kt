/*
 * Enumerates the two brands, VERY and LW, that a build can select.
 */
package com.garbelio.domain.utils

enum class BuildBrand {
    VERY,
    LW
}
