/*
 * Draws a centered row of 5dp rounded dots, tagged "pager_indicator" for tests. With isStatic set,
 * it ignores pagerState and shows three muted dots. Otherwise it draws one dot per page and
 * accents the dot for the pager's current page.
 */
package com.garbelio.fuse.commonui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.garbelio.fuse.theme.AccentColor
import com.garbelio.fuse.theme.MutedColor

@ExperimentalFoundationApi
@Composable
fun PagerIndicator(pagerState: PagerState, modifier: Modifier = Modifier, isStatic: Boolean) {
    // Static mode never reads pagerState, so the dot count stays at three whatever the pager
    // holds.
    if (isStatic) {
        LazyRow(
            modifier = modifier
                .fillMaxHeight()
                .testTag("pager_indicator"),
            horizontalArrangement = Arrangement.Center
        ) {
            items(3)
            {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(1.dp)) // Dot radius
                        .width(5.dp)
                        .background(MutedColor)
                        .height(5.dp)
                )
                // This spacer follows every dot, including the third, so the static row ends with
                // a 4dp gap.
                Spacer(modifier = Modifier.width(4.dp))
            }
        }
    } else {
        LazyRow(
            modifier = modifier
                .fillMaxHeight()
                .testTag("pager_indicator"),
            horizontalArrangement = Arrangement.Center
        ) {
            items(pagerState.pageCount)
            {
                // toInt truncates toward zero, so a fraction such as 0.3 or -0.3 gives 0.
                val offsetPages = pagerState.currentPageOffsetFraction.toInt()
                val currentIndex = pagerState.currentPage + offsetPages
                // A negative offset fraction picks the page to the left, otherwise the one to the
                // right. For example, currentPage 2 with fraction -0.2 gives nextIndex 1.
                val nextIndex =
                    if (pagerState.currentPageOffsetFraction < 0f) currentIndex - 1 else currentIndex + 1
                // Only the dot equal to currentIndex gets AccentColor. The next dot and all other
                // dots get MutedColor.
                val color: Color = if (it == currentIndex) {
                    AccentColor
                } else if (it == nextIndex) {
                    MutedColor
                } else {
                    MutedColor
                }
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(1.dp)) // Dot radius
                        .width(5.dp)
                        .background(color)
                        .height(5.dp)
                )
                // Leaving out the last spacer gives a width of pageCount dots plus pageCount-1
                // gaps. For example, 3 pages give 15dp + 8dp = 23dp.
                if (it != pagerState.pageCount - 1) {
                    Spacer(modifier = Modifier.width(4.dp))
                }
            }
        }
    }
}
