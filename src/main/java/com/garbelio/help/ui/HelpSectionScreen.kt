/*
 * Shows the help screen. HelpSectionRoute gets a HelpSectionViewModel through Hilt, records a help
 * view and sets the toolbar once, then hosts HelpSectionScreen inside a Scaffold.
 * HelpSectionScreen collects the view model's helpSections state and shows one of three things: a
 * centred progress indicator, the section list, or a service-unavailable error. Each row reports a
 * tap back through onSectionSelected on the same interaction interface. Rows use ConstraintLayout
 * so the title fills the space before an optional chevron, with a divider along the bottom.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.ripple
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.theme.background
import com.garbelio.fuse.theme.onSurface
import com.garbelio.fuse.theme.onSurfaceVariant
import com.garbelio.fuse.theme.primary
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpSectionViewModel
import com.garbelio.help.viewmodel.HelpSectionViewState

/**
 * Given a list of [HelpSection]'s, display those sections in a Lazy Column
 */
@Composable
internal fun HelpSectionList(
    list: List<HelpSection>?,
    viewModel: IHelpSectionInteractionInterface
) {
    // A null list draws nothing at all, while an empty list gives an empty LazyColumn.
    list?.let {
        LazyColumn {
            // No key is given, so rows are tracked by position in the list.
            items(it) { helpSection -> HelpSectionListItem(helpSection, viewModel) }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun HelpSectionListItem(
    helpSection: HelpSection,
    viewModel: IHelpSectionInteractionInterface
) {
    // The source is remembered so one instance outlives recompositions and the ripple keeps its
    // pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    // Only onClick is set, so long-press and double-tap do nothing. Role.Button makes
    // accessibility services announce the whole row as a button.
    val itemModifier = Modifier
        .combinedClickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true, color = primary()),
            role = Role.Button,
            onClick = { viewModel.onSectionSelected(helpSection) }
        )
        .fillMaxWidth()
        .heightIn(min = 70.dp)

    ConstraintLayout(modifier = itemModifier) {
        val (title, divider, chevron) = createRefs()
        // This end constraint sits outside the conditional Icon below, so the title's link to the
        // chevron always resolves.
        constrain(chevron) { end.linkTo(parent.end, 16.dp) }

        FuseText(
            modifier = Modifier
                .constrainAs(title) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(parent.start)
                    // The title ends at the chevron's start. When the section type is not
                    // "section", no composable is bound to the chevron reference, which still
                    // stands 16dp before the row's end.
                    end.linkTo(chevron.start)
                    // The title spans exactly from the row start to the chevron reference. With
                    // one line and ellipsis, long titles are cut off before the chevron instead of
                    // running under it.
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp, top = 16.dp, bottom = 16.dp),
            text = helpSection.title,
            color = onSurface(),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )

        // The check is an exact, case-sensitive match on the string "section". Any other type gets
        // no chevron.
        if (helpSection.type == "section") {
            // The icon is decorative, so it has no content description and the row's button role
            // carries the meaning.
            Icon(
                modifier = Modifier.constrainAs(chevron) {
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    end.linkTo(parent.end, 16.dp)
                },
                imageVector = Icons.Outlined.ChevronRight,
                contentDescription = null,
                tint = onSurfaceVariant(),
            )
        }

        // The divider starts at the title's start plus 16dp, matching the title text inset, and
        // runs to the row's end along the bottom.
        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    bottom.linkTo(parent.bottom)
                    start.linkTo(title.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp),
            color = com.garbelio.fuse.theme.divider(),
            thickness = 1.dp
        )
    }
}

@Composable
fun HelpSectionRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    // This same instance is passed to HelpSectionScreen as its interaction interface, so taps
    // reach this view model.
    val viewModel = hiltViewModel<HelpSectionViewModel>()
    val scaffoldState = rememberScaffoldState()

    // Set toolbar state
    val toolbarTitle: String = stringResource(R.string.help_toolbar_title)
    // The constant key runs this once each time the route enters composition, not on every
    // recomposition. The title is resolved above because stringResource cannot be called inside
    // the coroutine.
    LaunchedEffect(key1 = true) {
        viewModel.trackHelpView()
        viewModel.setToolbarState(
            ToolbarState(
                endIcon = ToolbarEndIcon.NONE,
                title = toolbarTitle,
                startIcon = ToolbarStartIcon.BACK_ARROW,
                startActionCallBack = { viewModel.navigateBack() })
        )
    }

    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = background(),
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) {
            HelpSectionScreen(connectionSettingsUseCase, viewModel)
        }
    }
}

@Composable
fun HelpSectionScreen(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    viewModel: IHelpSectionInteractionInterface
) {
    // Reading the collected value during composition makes the screen recompose whenever the view
    // model emits a new state.
    val viewState = viewModel.helpSections.collectAsState().toViewState()
    val errorPromptViewModel = hiltViewModel<ErrorPromptViewModel>()
    // This is set on every recomposition, before ErrorServiceUnavailable can receive the error
    // view model.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase

    // Success with null sections shows an empty screen, because HelpSectionList skips null.
    when (viewState) {
        is HelpSectionViewState.Loading -> {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularIndeterminateProgressBar(
                    enabled = true,
                    color = primary(),
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }

        is HelpSectionViewState.Success -> HelpSectionList(viewState.sections, viewModel)
        is HelpSectionViewState.Error -> ErrorServiceUnavailable(errorPromptViewModel, null)
    }
}

/**
 * Returns the state's current value. It has to be read inside composition for updates to be
 * tracked.
 */
private fun State<HelpSectionViewState>.toViewState() = this.value
