/*
 * Builds a two-tab login screen: a toolbar with a close action, a tab row, and a horizontal pager
 * whose page 0 shows sign-in and page 1 shows registration. LoginViewPager gets three Hilt view
 * models from the current ViewModelStoreOwner. It passes the sign-in and registration models to
 * their pages and routes the close action to the pager model's popBackStack. A local isSignInPage
 * flag drives which tab LoginViewPagerColumns shows as selected. Tab clicks set the flag and
 * animate the pager, and a collector on the pager's current page updates the flag after swipes, so
 * tab and page stay in agreement either way.
 */
package com.garbelio.login.ui.login

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.ScreenTabButton
import com.garbelio.fuse.theme.backgroundColor
import com.garbelio.login.R
import com.garbelio.ui.registration.SoftSearchRegistrationScreen
import com.garbelio.login.viewmodel.LoginPagerViewModel
import com.garbelio.login.viewmodel.RegistrationViewModel
import com.garbelio.login.viewmodel.SignInViewModel
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LoginViewPager() {
    // The owner is null when none is provided in composition, and each of the three lookups below
    // then throws IllegalStateException through error().
    val owner = LocalViewModelStoreOwner.current

    val loginViewModel: LoginPagerViewModel =
        owner?.let {
            // Scoping to this owner means the same view model instance is returned to anything
            // else asking this owner for the same type.
            hiltViewModel(it)
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val registrationViewModel: RegistrationViewModel =
        owner?.let {
            hiltViewModel(it)
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    val signInViewModel: SignInViewModel =
        owner?.let {
            hiltViewModel(it)
        } ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")

    // Keyed on a constant, so this runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(true) {
        signInViewModel.setSecureScreenState(value = true)
    }

    Scaffold(
        topBar = {
            FuseToolbar(
                modifier = Modifier.testTag("login_screen_toolbar"),
                state =
                    ToolbarState(
                        endIcon = ToolbarEndIcon.CLOSE,
                        endActionCallBack = loginViewModel::popBackStack,
                        startIcon = ToolbarStartIcon.BRAND_LOGO,
                    ),
            )
        },
        backgroundColor = backgroundColor(),
        content = { paddingValues ->
            Column(
                modifier = Modifier.padding(paddingValues = paddingValues),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Page indices 0 and 1 are the only ones handled below, and initialPage 0 matches
                // isSignInPage starting as true.
                val pagerState =
                    rememberPagerState(initialPage = 0, pageCount = { 2 }) // Two pages: SignIn and Register
                val coroutineScope = rememberCoroutineScope()
                // This flag is the single source for tab highlighting, fed by tab clicks and by
                // the page collector below.
                var isSignInPage by remember { mutableStateOf(true) }

                LoginViewPagerColumns(
                    isSignInPage = isSignInPage,
                    onSignInTabClick = {
                        if (!isSignInPage) {
                            // Setting the flag before the scroll starts moves the highlight at
                            // once. The enclosing check skips a redundant scroll when sign-in is
                            // already selected.
                            isSignInPage = true
                            // animateScrollToPage suspends, so it runs in the composition-bound
                            // scope, which is cancelled if this content leaves composition.
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(0)
                            }
                        }
                    },
                    onRegisterTabClick = {
                        if (isSignInPage) {
                            // Mirrors the sign-in click: the highlight moves first, then the pager
                            // animates to page 1.
                            isSignInPage = false
                            coroutineScope.launch {
                                pagerState.animateScrollToPage(1)
                            }
                        }
                    },
                )

                // weight(1f) gives the pager all the Column height left below the tab row.
                HorizontalPager(
                    state = pagerState,
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .weight(1f),
                ) { page ->
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Top,
                    ) {
                        // The two checks are independent; an index outside 0..1 would leave the
                        // page as an empty Column, which cannot happen with pageCount 2.
                        if (page == 0) {
                            LoginPageItem(signInViewModel)
                        }
                        if (page == 1) {
                            SoftSearchRegistrationScreen(registrationViewModel)
                        }
                    }
                }
                // Keep the selected tab in sync with swipes between pages
                LaunchedEffect(pagerState) {
                    // Emits only when currentPage changes. For example, a swipe from page 0 to 1
                    // sets the flag to false. During a tab-started animation it may emit
                    // mid-scroll, rewriting the value the click already set.
                    snapshotFlow { pagerState.currentPage }
                        .collect { pageIndex ->
                            isSignInPage = pageIndex == 0
                        }
                }
            }
        },
    )

    // With enabled = false this handler never intercepts back presses, so popBackStack here does
    // not run on system back.
    BackHandler(enabled = false) {
        loginViewModel.popBackStack()
    }
}

/**
 * A stateless tab row: exactly one button is selected, derived from isSignInPage, and click
 * behaviour is left to the caller.
 */
@Composable
fun LoginViewPagerColumns(
    isSignInPage: Boolean,
    onSignInTabClick: () -> Unit,
    onRegisterTabClick: () -> Unit,
) {
    Row(
        modifier = Modifier.height(54.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Equal 0.5 weights split the row's width evenly between the two tabs.
        ScreenTabButton(
            text = stringResource(id = R.string.login_sign_in_tab),
            onClick = onSignInTabClick,
            selected = isSignInPage,
            modifier =
                Modifier
                    .weight(0.5f)
                    .testTag("login_sign_in_tab"),
        )
        ScreenTabButton(
            text = stringResource(id = R.string.login_register_tab),
            onClick = onRegisterTabClick,
            selected = !isSignInPage,
            modifier =
                Modifier
                    .weight(0.5f)
                    .testTag("login_register_tab"),
        )
    }
}

/**
 * Renders only the tab row, with sign-in selected and no-op callbacks, on a white background.
 */
@Preview
@Composable
fun ViewPagerPreview() {
    Column(
        modifier = Modifier.background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        LoginViewPagerColumns(
            isSignInPage = true,
            onSignInTabClick = {},
            onRegisterTabClick = {},
        )
    }
}
