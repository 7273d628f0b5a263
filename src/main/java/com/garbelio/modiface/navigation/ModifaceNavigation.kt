/*
 * Registers two navigation destinations. The permission route gives its view model the injected
 * use case and queries the camera permission once. It shows the permission screen until the result
 * is Granted, and then calls navigateToTryOnScreen. The try-on route starts the view model's
 * engine and then draws the try-on screen.
 */
package com.garbelio.modiface.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.garbelio.domain.permissions.IPermissionRequestUseCase
import com.garbelio.domain.permissions.PermissionState
import com.garbelio.modiface.view.ModifaceArTryOnScreen
import com.garbelio.modiface.view.ModifacePermissionScreen
import com.garbelio.modiface.viewmodel.ModifaceARPermissionsViewModel
import com.garbelio.modiface.viewmodel.ModifaceARViewModel
import com.garbelio.platform.utils.logging.logDebug

@Composable
fun ModifaceArPermissionRoute(permissionRequestUseCase: IPermissionRequestUseCase) {
    val model = hiltViewModel<ModifaceARPermissionsViewModel>()
    // Set on every composition, before the effect below runs, so getCameraPermission can use it.
    model.useCase = permissionRequestUseCase
    // Starts as Unknown, so the permission screen is drawn until the query returns.
    var state: PermissionState by remember { mutableStateOf(PermissionState.Unknown) }

    // Query the camera permission once, without prompting
    LaunchedEffect(true) {
        state = model.getCameraPermission(promptOnRequest = false, launchAppSettingsOnClick = true)
    }

    when (state) {
        PermissionState.Granted -> {
            model.navigateToTryOnScreen()
        }

        PermissionState.Denied -> {
            // A denial shows the same screen as the initial state, since Unknown is passed instead
            // of Denied.
            ModifacePermissionScreen(state = PermissionState.Unknown, viewModel = model)

        }

        PermissionState.Unknown -> {
            //go to request permission screen
            ModifacePermissionScreen(state=state, viewModel = model)
        }

        else -> {}
    }

}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModifaceArTryOnRoute() {
    val model: ModifaceARViewModel = hiltViewModel()
    // Any exception from reading the data or starting the engine is only logged, and the screen is
    // still drawn.
    try {
        model.modifaceARData
        model.initialiseEngine()
    } catch (e: Exception) {
        logDebug("ModifaceTryOn Route", e.toString())
    }
    ModifaceArTryOnScreen(model)
}

fun NavGraphBuilder.modifaceGraph(permissionRequestUseCase: IPermissionRequestUseCase) {
    composable("modiface_screen") {
        ModifaceArPermissionRoute(permissionRequestUseCase)

    }
    composable("modiface_try_on_screen") {
        ModifaceArTryOnRoute()
    }
}
