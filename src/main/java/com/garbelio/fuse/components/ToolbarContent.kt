/*
 * Composable toolbar content run inside a ConstraintLayout scope: it creates four refs and lays
 * out a navigation button, a start button, a single-line title and an end button using this
 * package's constraint objects, wiring each button to a constructor lambda. The scope's helpers
 * hash is compared before and after, so onLayoutChanged fires when the constraint helpers change.
 */
package com.garbelio.fuse.components

import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope

class ToolbarContent(
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val onNavigationClick: () -> Unit,
    private val onStartIconClick: () -> Unit,
    private val title: String,
    private val onEndIconClick: () -> Unit
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        with(scope) {
            // Read before reset, since reset clears the scope's state from the previous pass.
            val previousHelpersHashCode = helpersHashCode
            reset()
            // Destructuring order fixes which ref each child gets; reordering the names swaps
            // their constraints.
            val (navigationIcon, startIcon, titleText, endIcons) = createRefs()
            val navigationIconModifier = Modifier
                .size(24.dp)
                .constrainAs(navigationIcon, NavigationIconConstraint)
            IconButton(
                onClick = onNavigationClick,
                modifier = navigationIconModifier
            ) {
                BrandLogo()
            }
            // Keyed on the ref so the same constraint object is reused while the ref is unchanged.
            val afterNavIconConstraint = remember(navigationIcon) {
                AfterNavIconConstraint(
                    navigationIcon = navigationIcon
                )
            }
            val startIconModifier = Modifier
                .size(24.dp)
                .constrainAs(startIcon, afterNavIconConstraint)
            IconButton(
                onClick = onStartIconClick,
                modifier = startIconModifier
            ) {
                AddIcon()
            }
            // Rebuilt only if either of the two referenced icon refs changes.
            val titleConstraint = remember(startIcon, endIcons) {
                TitleConstraint(
                    startIcon = startIcon,
                    endIcon = endIcons
                )
            }
            FuseText(
                modifier = Modifier
                    .constrainAs(titleText, titleConstraint)
                    .testTag("toolbar_title_text"),
                text = title,
                fontSize = 18.sp,
                fontWeight = FontWeight.b.b(),
                overflow = TextOverflow.b.b(),
                maxLines = 1
            )
            val endIconModifier = Modifier
                .size(24.dp)
                .constrainAs(endIcons, EndIconConstraint)
            IconButton(
                onClick = onEndIconClick,
                modifier = endIconModifier
            ) {
                AddIconWithLabel()
            }
            // Compares against the value captured before reset; equal hashes mean no callback.
            if (helpersHashCode != previousHelpersHashCode) onLayoutChanged()
        }
    }
}
