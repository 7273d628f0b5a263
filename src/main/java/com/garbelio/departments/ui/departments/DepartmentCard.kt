/*
 * Renders a tappable department tile, a round image above a name of up to two lines, and supplies
 * sample departments and name-argument maps for previews. DepartmentCard reports itself as viewed
 * to the callback, measures its own width to size the image, and merges the caller's loading state
 * with the image loader's progress to decide what the image shows. Clicks reach the callback only
 * once the card's state is LOADED. The remaining top-level functions return fixed sample data.
 */
package com.garbelio.departments.ui.departments

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.rememberAsyncImagePainter
import com.garbelio.departments.R
import com.garbelio.departments.ui.categories.previewAlternateCategoryName
import com.garbelio.departments.ui.categories.previewCategoryName
import com.garbelio.departments.ui.categories.previewSection
import com.garbelio.departments.viewmodel.IDepartmentsInteractionInterface
import com.garbelio.domain.model.departments.Department
import com.garbelio.domain.model.departments.Section
import com.garbelio.fuse.components.FuseLoadingImage
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.primaryTextColor
import kotlinx.coroutines.flow.MutableStateFlow

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DepartmentCard(
  modifier: Modifier = Modifier,
  department: Department,
  callback: IDepartmentsInteractionInterface,
  state: LoadingState = LoadingState.LOADED,
  index: Int,
) {

  // This call sits directly in the composable body, so it runs on the first composition and again
  // on every recomposition of this card, not once per card.
  callback.trackDepartmentViewed(department)

  // Holds 0.dp until the first layout pass reports the card's width; writing it then causes a
  // recomposition, which repeats the tracking call above.
  var imageSize by remember { mutableStateOf(0.dp) }

  val density = LocalDensity.current

  ConstraintLayout(
    modifier = modifier
      .testTag("department_card_$index")
      .fillMaxWidth()
      .combinedClickable(
        interactionSource = remember {
          MutableInteractionSource()
        },
        indication = null,
        role = Role.Button,
        onClick = {
          if (state == LoadingState.LOADED) {
            // Taps while the state is LOADING or FAILED do nothing, and indication = null means no
            // visual press feedback is drawn either way.
            callback.onDepartmentClicked(department)
          }
        }
      )
      .heightIn(min = 74.dp)
      .onGloballyPositioned {
        // Converts the measured pixel width to dp using the current density; for example, 222 px
        // at density 3.0 gives 74.dp.
        imageSize = with(density) { it.size.width.toDp() }
      }
  ) {
    val (image, text, spacer) = createRefs()

    // The flow is remembered, so the loader callbacks below write to the same instance across
    // recompositions. It starts at LOADING until Coil reports success or error.
    val loadingImageState = remember { MutableStateFlow(LoadingState.LOADING) }
    val collectedLoadingImageState by loadingImageState.collectAsState()

    // A FAILED card state overrides the image's own progress. Otherwise the image follows the
    // loader, where an error is mapped to LOADED so the error painter is shown rather than a
    // loading placeholder.
    val imageState = if (state == LoadingState.FAILED) state else {
      collectedLoadingImageState
    }


    // The first size modifier fixes the constraints, so the later 74.dp is coerced to the measured
    // card width, which is 0.dp on the first frame.
    FuseLoadingImage(
      modifier = Modifier
        .size(imageSize)
        .size(74.dp)
        .constrainAs(image) {
          top.linkTo(parent.top)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
        }
        .clip(RoundedCornerShape(50))
        .testTag("department_card_image_$index"),
      painter = rememberAsyncImagePainter(
        model = department.image,
        error = if (department.name.isNotEmpty()) painterResource(
          id = R.drawable.department_placeholder
        ) else null,
        onLoading = {
          loadingImageState.value = LoadingState.LOADING
        },
        onSuccess = {
          loadingImageState.value = LoadingState.LOADED
        },
        onError = {
          loadingImageState.value = LoadingState.LOADED
        },
        filterQuality = FilterQuality.High
      ),
      contentDescription = null,
      alignment = Alignment.Center,
      contentScale = ContentScale.Crop,
      shape = RoundedCornerShape(50),
      state = imageState
    )

    FuseText(
      modifier = Modifier
        .constrainAs(text) {
          // The text starts 8.dp below the image and spans the parent's full width through
          // fillToConstraints. It is start-aligned and cut to two lines with an ellipsis, and its
          // loading state comes only from the card state, not from the image.
          top.linkTo(image.bottom, margin = 8.dp)
          start.linkTo(parent.start)
          end.linkTo(parent.end)
          width = Dimension.fillToConstraints
        }
        .testTag("department_card_text_$index"),
      text = department.name,
      color = primaryTextColor(),
      fontSize = 14.sp,
      textAlign = TextAlign.Start,
      overflow = TextOverflow.Ellipsis,
      softWrap = true,
      maxLines = 2,
      loadingState = state,
      shimmerLines = 2
    )

    // Custom spacer to bias the above views to the top of the constraint layout.
    Spacer(
      modifier = Modifier
        .size(42.dp)
        .constrainAs(spacer) {
          // The spacer is chained from the image's bottom to the parent's bottom, so its fixed
          // 42.dp size sets the space kept below the image.
          top.linkTo(image.bottom, margin = 8.dp)
          bottom.linkTo(parent.bottom)
        }
    )
  }
}

@Composable
@Preview
fun DepartmentsCardPreview() {
  Column(
    modifier = Modifier.background(color = Color.White)
  ) {
    // Uses the default LOADED state, so the card is clickable in the preview and the text is drawn
    // without shimmer.
    DepartmentCard(
      department = createElectricalsDepartment(),
      callback = PreviewIDepartmentsInterface(),
      index = 0,
    )
  }
}

/**
 * Returns a single-entry map whose "name" key holds the preview category name.
 */
fun previewNameArgs(): Map<String, Any> =
  mapOf(
    "name" to previewCategoryName(),
  )

/**
 * Every string argument except the second is empty, and the section list defaults to empty.
 */
fun createElectricalsDepartment(list: List<Section> = emptyList()): Department {
  return Department(
    "",
    "Electricals",
    "",
    "",
    list
  )
}

/**
 * Same shape as previewNameArgs, but holding the alternate preview category name.
 */
fun previewNameArgsAlt(): Map<String, Any> =
  mapOf(
    "name" to previewAlternateCategoryName(),
  )

/**
 * All string arguments are empty, and the list holds four separate results of previewSection().
 */
fun createSectionedDepartment(): Department {
  return Department(
    "",
    "",
    "",
    "",
    listOf(previewSection(), previewSection(), previewSection(), previewSection())
  )
}
