/*
 * Renders one department row: a round 64dp image on the left, the department name to its right,
 * and a divider along the bottom under the text, all placed through ConstraintLayout references.
 * The image and the text get the same LoadingState, so both show the same loading state together.
 * Taps reach the callback only once that state is LOADED. A preview composable shows the row with
 * a sample department.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.garbelio.departments.R
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.DividerColor
import com.garbelio.fuse.theme.ListItemTextColor

/**
 * The opt-in is needed for combinedClickable. The state defaults to LOADING, so a caller that
 * passes no state gets a row that ignores taps.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DepartmentListItem(
    department: Department,
    callback: IDepartmentsInteractionInterface,
    state: LoadingState = LoadingState.LOADING,
) = ConstraintLayout(
    Modifier
        .testTag("department_item")
        .combinedClickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            role = Role.Button
        ) {
            // Taps while LOADING are dropped, so a row still loading cannot trigger
            // onDepartmentClicked. With indication set to null, no ripple is drawn either way.
            if (state == LoadingState.LOADED) {
                callback.onDepartmentClicked(department)
            }
        }
        .fillMaxWidth()
        .padding(start = 12.dp, top = 6.dp, bottom = 6.dp)
) {
    // These refs are for the image, the name text and the divider, in that order.
    val (parentRef, textRef, dividerRef) = createRefs()
    val imagePainter = rememberAsyncImagePainter(
        model = department.image,
        error = if (department.name.isNotEmpty()) {
            painterResource(id = R.drawable.tools)
        } else {
            null
        },
        filterQuality = FilterQuality.High
    )
    FuseLoadingImage(
        painter = imagePainter,
        modifier = Modifier
            .testTag("department_image")
            .size(64.dp, 64.dp)
            .constrainAs(parentRef) {
                // Linking both top and bottom to the parent centres the 64dp image vertically in
                // the row.
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                bottom.linkTo(parent.bottom)
            }
            .clip(RoundedCornerShape(50))
            .testTag("department_card_image"),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.FillHeight,
        state = state,
        shape = RoundedCornerShape(50)
    )

    FuseText(
        text = department.name,
        modifier = Modifier
            .testTag("department_text")
            .constrainAs(textRef) {
                top.linkTo(parent.top)
                // The text starts where the image ends. fillToConstraints stretches it to the
                // parent's end, so a long name is cut to one ellipsized line instead of
                // overflowing.
                start.linkTo(parentRef.end)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end)
                width = Dimension.fillToConstraints
            }
            .padding(start = 12.dp),
        color = ListItemTextColor,
        fontSize = 16.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        loadingState = state,
        minLines = 1
    )
    // The divider runs from the image's end to the parent's end at the bottom, so it underlines
    // the text column but not the image.
    Divider(
        Modifier.constrainAs(dividerRef) {
            start.linkTo(parentRef.end)
            end.linkTo(parent.end)
            bottom.linkTo(parent.bottom)
            width = Dimension.fillToConstraints
        },
        color = DividerColor,
        thickness = 1.dp
    )
}

@Preview
@Composable
fun DepartmentsListItemPreview() {
    Column(
        Modifier.background(color = Color.White)
    ) {
        // LOADED is passed so the preview shows real content rather than the loading form.
        DepartmentListItem(
            department = createElectricalsDepartment(),
            callback = PreviewIDepartmentsInterface(),
            state = LoadingState.LOADED
        )
    }
}
