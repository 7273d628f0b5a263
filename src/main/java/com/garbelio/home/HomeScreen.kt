/*
 * Builds the home screen in Compose. HomeRoute obtains the Hilt view models, sets up the toolbar,
 * and then shows either a service-unavailable view or HomeScreen. HomeScreen lays out one
 * scrolling column: an animated error prompt, trading and icon banners, then carousels and grids
 * that each take their own view model. HomeScreenViewModel holds the shared state. It provides
 * offers, the credit message and the scroll offset, which is saved on ON_PAUSE and restored by
 * scrollToPosition when the screen composes.
 */
package com.garbelio.home

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import com.garbelio.banners.ui.BannersPager
import com.garbelio.banners.viewmodel.BannersViewModel
import com.garbelio.data.internalconfig.IRemoteError
import com.garbelio.departments.ui.continuebrowsing.ContinueBrowsingGrid
import com.garbelio.departments.ui.departments.DepartmentsCarousel
import com.garbelio.departments.viewmodel.ContinueBrowsingViewModel
import com.garbelio.departments.viewmodel.DepartmentsViewModel
import com.garbelio.domain.error.ErrorPromptViewModel
import com.melrevia.navigation.coordinator.ErrorState
import com.garbelio.domain.error.IConnectionSettingsUseCase
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.domain.usecase.OffersTypeModel
import com.garbelio.domain.utils.OnLifecycleEvent
import com.garbelio.fuse.R
import com.garbelio.fuse.commonui.CreditProviderMessage
import com.garbelio.fuse.commonui.ErrorPrompt
import com.garbelio.fuse.commonui.ErrorServiceUnavailable
import com.garbelio.fuse.commonui.HomeScreenIconBanner
import com.garbelio.fuse.theme.ScreenBackground
import com.garbelio.home.ui.tradingbanner.TradingBanner
import com.garbelio.home.viewmodel.HomeScreenViewModel
import com.garbelio.recentlyviewed.ui.RecentlyViewedCarousel
import com.garbelio.recentlyviewed.viewmodel.RecentlyViewedViewModel
import com.garbelio.toppicks.ui.TopPicksCarousel
import com.garbelio.toppicks.viewmodel.TopPicksViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import garbelio.criteo.ui.CriteoCarousel
import garbelio.criteo.viewmodel.CriteoViewModel

/**
 * Chooses the error view or the full screen based only on departmentsViewModel.remoteErrorState.
 * All view models except the recently viewed one are created before that choice, so they exist in
 * either branch.
 */
@Composable
fun HomeRoute(connectionSettingsUseCase: IConnectionSettingsUseCase) {
    val homeScreenViewModel: HomeScreenViewModel = hiltViewModel()

    val context = LocalContext.current

    // The constant key means this runs once when HomeRoute enters composition, not on each
    // recomposition. Leaving the screen and returning runs it again.
    LaunchedEffect(true) {
        homeScreenViewModel.sendNativeNavigationEvent()

        homeScreenViewModel.setToolbarState(
            ToolbarState(
                shouldHaveSearchBar = true,
                title = context.resources.getString(R.string.home_title),
                onFocusChanged = { isFocused ->
                    if (isFocused) {
                        // The navigation and the analytics event fire only when the search bar
                        // takes the focus; losing it does nothing here.
                        homeScreenViewModel.getMainNavController()?.navigate("searchScreen")
                        homeScreenViewModel.searchBarClicked("Search_Home")
                    }
                },
                defaultValue = "",
            )
        )
    }

    // hiltViewModel returns the instance scoped to the current ViewModelStoreOwner, so
    // recomposition reuses the same object instead of creating a new one.
    val errorPromptViewModel: ErrorPromptViewModel = hiltViewModel()

    val topPicksViewModel: TopPicksViewModel = hiltViewModel()
    val bannersViewModel: BannersViewModel = hiltViewModel()
    val departmentsViewModel: DepartmentsViewModel = hiltViewModel()
    val continueBrowsingViewModel: ContinueBrowsingViewModel = hiltViewModel()
    val criteoViewModel: CriteoViewModel = hiltViewModel()

    val remoteError: IRemoteError? by departmentsViewModel.remoteErrorState.collectAsState()

    // Only create recentlyViewedViewModel if it is required
    val recentlyViewedViewModel = if (homeScreenViewModel.isRecentlyViewed()) {
        // When isRecentlyViewed returns false, null is passed on and HomeScreen leaves out the
        // recently viewed carousel.
        hiltViewModel<RecentlyViewedViewModel>()
    } else null

    if (remoteError != null) {
        // remoteError is a delegated property, so the null check above cannot smart-cast it; the
        // non-null assertion relies on that check having just passed.
        ErrorServiceUnavailable(errorPromptViewModel, remoteError!!)
    } else {
        HomeScreen(
            connectionSettingsUseCase,
            homeScreenViewModel,
            errorPromptViewModel,
            topPicksViewModel,
            bannersViewModel,
            departmentsViewModel,
            continueBrowsingViewModel,
            criteoViewModel,
            recentlyViewedViewModel
        )
    }
}

/**
 * Takes every view model as a parameter rather than creating any, so the caller decides their
 * scope.
 */
@Composable
fun HomeScreen(
    connectionSettingsUseCase: IConnectionSettingsUseCase,
    homeScreenViewModel: HomeScreenViewModel,
    errorPromptViewModel: ErrorPromptViewModel,
    topPicksViewModel: TopPicksViewModel,
    bannersViewModel: BannersViewModel,
    departmentsViewModel: DepartmentsViewModel,
    continueBrowsingViewModel: ContinueBrowsingViewModel,
    criteoViewModel: CriteoViewModel,
    recentlyViewedViewModel: RecentlyViewedViewModel?
) {
    // Assigned on every recomposition, before any child below receives errorPromptViewModel.
    errorPromptViewModel.connectionSettingsUseCase = connectionSettingsUseCase
    // The NONE initial value keeps the error prompt hidden until the coordinator's flow emits.
    val errorState: State<ErrorState> =
        errorPromptViewModel.errorStateCoordinator.stateFlow.collectAsState(initial = ErrorState.NONE)

    // A null value also passes the check against OffersTypeModel.None further down: null != None
    // is true, so the icon banner is shown while offers are unknown.
    val offersTypeModel: OffersTypeModel? by homeScreenViewModel.getOffersTypeFlow().collectAsState()

    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()

    // Runs on every recomposition, not once: each pass launches a new scroll to the saved
    // position. It is harmless while scrollPosition is unchanged, because scrolling to the current
    // value does nothing.
    scrollToPosition(
        scope = scope,
        scrollState = scrollState,
        viewModel = homeScreenViewModel
    )
    // Read directly during composition rather than collected, so a new message appears only when
    // HomeScreen recomposes for another reason.
    val creditProvider = homeScreenViewModel.getCreditProviderMessage()

    // Runs once per entry into composition and turns the secure-screen state off for the home
    // screen.
    LaunchedEffect(true) {
        homeScreenViewModel.setSecureScreenState(false)
    }

    Scaffold(
        backgroundColor = ScreenBackground
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(innerPadding)
                .testTag("home_screen")
        ) {

            // Fades the prompt in when the coordinator's state leaves NONE and fades it out when
            // it returns to NONE.
            AnimatedVisibility(
                visible = errorState.value != ErrorState.NONE,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                ErrorPrompt(errorState.value, errorPromptViewModel)
            }

            TradingBanner(homeScreenViewModel)
            Spacer(modifier = Modifier.height(8.dp))
            if (offersTypeModel != OffersTypeModel.None) {
                HomeScreenIconBanner(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 8.dp)
                        .fillMaxWidth(),
                    viewModel = homeScreenViewModel
                )
            }

            BannersPager(viewModel = bannersViewModel)
            DepartmentsCarousel(callback = departmentsViewModel)
            ContinueBrowsingGrid(callback = continueBrowsingViewModel)
            CriteoCarousel(callBack = criteoViewModel)
            TopPicksCarousel(callBack = topPicksViewModel)
            recentlyViewedViewModel?.let {
                RecentlyViewedCarousel(it)
            }
            // Leaves a fixed 40 dp gap between the last carousel and the credit provider message
            // at the bottom.
            Spacer(modifier = Modifier.height(40.dp))

            CreditProviderMessage(message = creditProvider)
        }
    }

    // Sits in the composable body, so it is called on every composition of HomeScreen, after the
    // Scaffold content has been declared.
    homeScreenViewModel.stopStartupTrace()

    // Remember the scroll position when the screen is paused
    OnLifecycleEvent { _, event ->
        if (event == Lifecycle.Event.ON_PAUSE)
            // scrollPosition holds a scroll offset in pixels; scrollToPosition
            // restores the offset with scrollTo when the screen composes again.
            homeScreenViewModel.setScrollPosition(scrollState.value)
    }
}

/**
 * Launches a scroll to the offset saved in the view model. ScrollState keeps the value between 0
 * and maxValue, so a saved 1200 on content whose maxValue is 800 ends at 800.
 */
private fun scrollToPosition(
    scope: CoroutineScope,
    scrollState: ScrollState,
    viewModel: HomeScreenViewModel
) {
    scope.launch(Dispatchers.Main) { scrollState.scrollTo(viewModel.getScrollPosition()) }
}
