/*
 * Fixed set of banner line layouts; a when over it needs no else branch.
 */
package com.garbelio.fuse.commonui

sealed class BannerType {
    object SingleLine : BannerType()
    object DoubleLine : BannerType()
}
