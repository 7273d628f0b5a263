/*
 * Renders the list of questions in one help section with Jetpack Compose. HelpQuestionsRoute gets
 * both view models through Hilt, sets the toolbar once, and places HelpQuestionsScreen inside a
 * Scaffold. The screen collects the view model's helpQuestions state and picks what to show: a
 * centered spinner while loading, a lazy list of a header and one clickable row per question on
 * success, or a service-unavailable error. Rows pass taps to onQuestionSelected, so the list keeps
 * no selection state of its own. The error prompt view model is given the connection settings use
 * case each time the screen recomposes.
 */
package com.garbelio.help.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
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
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ChevronRight
import androidx.compose.material.ripple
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.hilt.navigation.compose.hiltViewModel

import com.garbelio.domain.error.ErrorPromptViewModel
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.help.HelpQuestion
import com.garbelio.domain.model.help.HelpSection
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.components.CircularIndeterminateProgressBar
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.accentColor
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.fuse.theme.bodyTextColor
import com.garbelio.fuse.theme.iconColor
import com.garbelio.fuse.theme.surfaceColor
import com.garbelio.fuse.theme.titleColor
import com.garbelio.help.R
import com.garbelio.help.viewmodel.HelpQuestionViewState
import com.garbelio.help.viewmodel.HelpQuestionsViewModel

/**
 * Section title bar. The 50 dp minimum height and 18 dp vertical text padding give it a fixed
 * look, and maxLines = 1 keeps a long title on a single line.
 */
@Composable
fun HelpQuestionHeader(helpSection: HelpSection) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 50.dp)
            .background(surfaceColor()),
        contentAlignment = Alignment.CenterStart,
    ) {
        FuseText(modifier = Modifier.padding(start = 16.dp, top = 18.dp, bottom = 18.dp),
            text = helpSection.title,
            color = titleColor(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
        )
    }
}

@Composable
fun HelpQuestionList(
    helpSection: HelpSection,
    viewModel: IHelpQuestionsInteractionInterface
) {
    val questions = helpSection.questions

    // The header is an ordinary first item, not a sticky header, so it scrolls away with the
    // questions. An empty questions list shows only the header.
    LazyColumn() {
        item {
            HelpQuestionHeader(helpSection)
        }

        // No item keys are given, so rows are tracked by position in list order.
        items(questions) { question ->
            HelpQuestionListItem(question, viewModel)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun HelpQuestionListItem(
    helpQuestion: HelpQuestion,
    viewModel: IHelpQuestionsInteractionInterface
) {
    // The whole row is the click target, and Role.Button tells accessibility services that it acts
    // as a button.
    ConstraintLayout(
        modifier = Modifier
            .combinedClickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true, color = accentColor()),
                role = Role.Button,
            ) {
                // The row only reports which question was tapped. What happens next is up to the
                // interaction interface.
                viewModel.onQuestionSelected(helpQuestion)
            }
            .fillMaxWidth()
            .heightIn(min = 70.dp)
    ) {
        val (title, divider, chevron) = createRefs()

        FuseText(modifier = Modifier
            .constrainAs(title) {
                start.linkTo(parent.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                // Ending the title at the chevron's start and using fillToConstraints limits the
                // text to the space left of the icon, so long questions wrap instead of running
                // under it.
                end.linkTo(chevron.start)
                width = Dimension.fillToConstraints
            }
            .padding(start = 16.dp, top = 18.dp, bottom = 18.dp),
            text = helpQuestion.question,
            color = bodyTextColor(),
            fontSize = 16.sp,
            overflow = TextOverflow.Ellipsis
        )

        // contentDescription is null because the chevron is decorative. The row's button role and
        // the question text carry the meaning.
        Icon(Icons.Outlined.ChevronRight,
            modifier = Modifier.constrainAs(chevron) {
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                end.linkTo(parent.end, margin = 16.dp)
            },
            tint = iconColor(),
            contentDescription = null,
        )

        Divider(
            modifier = Modifier
                .constrainAs(divider) {
                    // The divider starts at the title's start and adds the same 16 dp inset, so
                    // its line lines up with the text rather than the screen edge.
                    start.linkTo(title.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .padding(start = 16.dp),
            thickness = 1.dp,
            color = surfaceColor())
    }
}

@Composable
fun HelpQuestionsRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    val viewModel: HelpQuestionsViewModel = hiltViewModel()
    val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel()
    val scaffoldState = rememberScaffoldState()

    // stringResource is composable, so the title is read here during composition and captured by
    // the effect below. It cannot be called inside the coroutine.
    val title = stringResource(id = R.string.help_questions_title)

    // The constant key runs this block once each time the route enters composition, not on every
    // recomposition, so the toolbar is not reset over and over.
    LaunchedEffect(true) {
        viewModel.setToolbarState(ToolbarState(
            endIcon = ToolbarEndIcon.NONE,
            title = title,
            startActionCallBack = { viewModel.navigateBack() },
            startIcon = ToolbarStartIcon.BACK_ARROW)
        )
    }

    Scaffold(
        scaffoldState = scaffoldState,
        backgroundColor = backgroundColor(),
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues), contentAlignment = Alignment.CenterStart) {
            HelpQuestionsScreen(connectionSettingsUseCase,
                viewModel,
                errorPromptViewModel)
        }
    }
}

@Composable
fun HelpQuestionsScreen(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    viewModel: IHelpQuestionsInteractionInterface,
    errorPromptViewModel: ErrorPromptViewModel
) {
    val state = viewModel.helpQuestions.collectAsState()
    // This assignment runs on every recomposition. It happens before the branch below, so the
    // error view always has the use case set.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase

    // A null state value falls through to the empty else branch and draws nothing.
    state.toViewState().run {
        when (this) {
            is HelpQuestionViewState.Loading -> {
                Box(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    CircularIndeterminateProgressBar(true,
                        accentColor(),
                        Modifier.align(Alignment.Center))
                }
            }
            is HelpQuestionViewState.Success -> {
                HelpQuestionList(this.helpSection, viewModel)
            }
            is HelpQuestionViewState.Error -> {
                ErrorServiceUnavailable(errorPromptViewModel, null)
            }
            else -> {}
        }
    }
}

/**
 * Reading value during composition subscribes the caller, so each new state emitted by the view
 * model triggers a recomposition.
 */
private fun State<HelpQuestionViewState?>.toViewState() = this.value
