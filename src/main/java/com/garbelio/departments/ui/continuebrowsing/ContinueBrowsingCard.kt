/*
 * Renders one tappable card for a continue-browsing entry: a fixed-height Material surface whose
 * click passes the whole ContinueBrowsingItem to the supplied callback. Inside, a ConstraintLayout
 * places the department name above the bold category name on the left and pins a chevron to the
 * bottom-right. Both text lines stretch only as far as the chevron, so they do not run under it. A
 * preview composable and a sample-item builder show the card with fixed data at design time.
 */
package com.garbelio.departments.ui.continuebrowsing

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import com.garbelio.departments.ui.categories.sampleCategory
import com.garbelio.domain.model.departments.ContinueBrowsingItem
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.borderColor
import com.garbelio.fuse.theme.iconColor
import com.garbelio.fuse.theme.surfaceColor
import com.garbelio.fuse.theme.textColor

/**
 * The opt-in is needed because the Surface overload that takes onClick is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ContinueBrowsingCard(
    callback: IContinueBrowsingCardInteractionInterface,
    data: ContinueBrowsingItem
) {
    // The border uses the same 20 percent rounded shape as the surface, so the outline follows the
    // clipped corners. The test tag lets UI tests find each card.
    Surface(
        onClick = { callback.onItemClick(data) },
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .border(
                border = BorderStroke(
                    width = 1.dp,
                    color = borderColor()
                ),
                shape = RoundedCornerShape(percent = 20)
            )
            .testTag(tag = "continue_browsing_item"),
        shape = RoundedCornerShape(percent = 20),
        contentColor = surfaceColor(),
        color = surfaceColor(),
        elevation = 4.dp,
        interactionSource = remember { MutableInteractionSource() },
        content = {
            ConstraintLayout(
                modifier = Modifier
                    .background(surfaceColor())
            ) {
                // All three references are created together so each child's constraints can point
                // at its siblings, for example the texts' end edges at the arrow.
                val (topText, departmentText, nextArrow) = createRefs()

                FuseText(
                    modifier = Modifier
                        .constrainAs(ref = topText) {
                            // Both text lines share this 16dp start inset, so they stay
                            // left-aligned with each other.
                            start.linkTo(
                                anchor = parent.start,
                                margin = 16.dp
                            )
                            // The texts end 12dp before the chevron's start. The chevron's own end
                            // is 12dp from the card edge, so the arrow sits between two equal
                            // gaps.
                            end.linkTo(
                                anchor = nextArrow.start,
                                margin = 12.dp
                            )
                            top.linkTo(
                                anchor = parent.top,
                                margin = 8.dp
                            )
                            // With fillToConstraints the width becomes the space between the start
                            // and end anchors, not the text's natural width.
                            width = Dimension.fillToConstraints
                        },
                    text = data.deptName,
                    color = textColor(),
                    fontSize = 12.sp,
                    maxLines = 1
                )

                // The category name is the emphasized line: 16sp bold, and cut with an ellipsis
                // when it is longer than one line's width.
                FuseText(
                    modifier = Modifier
                        .constrainAs(ref = departmentText) {
                            start.linkTo(
                                anchor = parent.start,
                                margin = 16.dp
                            )
                            // Having no margin puts this line directly under the department name.
                            // Their combined height, plus the 8dp top margin, has to fit inside
                            // the fixed 56dp card.
                            top.linkTo(anchor = topText.bottom)
                            end.linkTo(
                                anchor = nextArrow.start,
                                margin = 12.dp
                            )
                            width = Dimension.fillToConstraints
                        },
                    text = data.category.name,
                    color = textColor(),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )

                // The chevron is bottom-anchored 8dp up rather than vertically centered, so it
                // lines up toward the category line.
                Icon(
                    modifier = Modifier
                        .constrainAs(ref = nextArrow) {
                            end.linkTo(
                                anchor = parent.end,
                                margin = 12.dp
                            )
                            bottom.linkTo(
                                anchor = parent.bottom,
                                margin = 8.dp
                            )
                        },
                    imageVector = Icons.Filled.ChevronRight,
                    contentDescription = null,
                    tint = iconColor()
                )
            }
        }
    )
}

/***
 * Preview
 */
@Preview(
    name = "Continue Browsing Card",
    showBackground = true
)
/**
 * Wrapping the card in a full-size column with the surface colour shows how it sits at the
 * top-left of a screen.
 */
@Composable
fun PreviewContinueBrowsingCard() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(surfaceColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ContinueBrowsingCard(
            callback = PreviewContinueBrowsingCardInteractionInterface(),
            data = previewContinueBrowsingItem()
        )
    }
}

/**
 * The item built here is also usable outside the preview because the function is public.
 */
fun previewContinueBrowsingItem() = ContinueBrowsingItem(
    category = sampleCategory(),
    deptName = "Department Name"
)
