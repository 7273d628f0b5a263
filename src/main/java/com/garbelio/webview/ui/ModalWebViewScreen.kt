/*
 * Shows a modal screen with a web view inside a Material Scaffold. Its title, toolbar icons,
 * loading flag, scaffold state and download status all come from ModalWebViewModel and are
 * observed as Compose state. ModalWebScreen gives the view model a remembered ScaffoldState and
 * then collects it back, so the Scaffold and the download snackbars share that state. Each
 * observed download status goes to HandleDownloadStatus, which picks one snackbar message for that
 * status.
 */
package com.garbelio.webview.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.garbelio.domain.download.DownloadStatus
import com.garbelio.domain.model.toolbar.ToolbarEndIcon
import com.garbelio.domain.model.toolbar.ToolbarStartIcon
import com.garbelio.domain.model.toolbar.ToolbarState
import com.garbelio.fuse.components.FuseToolbar
import com.garbelio.fuse.components.MessageSnackBar
import com.garbelio.fuse.theme.screenBackgroundColor
import com.garbelio.web.R
import com.garbelio.webview.model.ToolbarModel
import com.garbelio.webview.viewmodel.ModalWebViewModel

@Composable
fun HandleDownloadStatus(
    downloadStatus: DownloadStatus,
    scaffoldState: ScaffoldState
) {
    // remember keeps one MutableState across recompositions for MessageSnackBar to use, and the
    // next line resets its value on every recomposition: it is true for any status except Empty.
    val showSnackbarState = remember { mutableStateOf(false) }
    showSnackbarState.value = downloadStatus != DownloadStatus.Empty

    // Only Downloaded gets an action label and a click callback; Empty and any status not listed
    // here show nothing.
    when(downloadStatus){
        is DownloadStatus.CanNotDownload -> MessageSnackBar(
            showSnackbarState,
            scaffoldState,
            stringResource(id = R.string.cannot_download_message)
        )

        is DownloadStatus.Downloading -> MessageSnackBar(
            showSnackbarState,
            scaffoldState,
            stringResource(id = R.string.downloading_message)
        )

        is DownloadStatus.Downloaded -> MessageSnackBar(
            showSnackbarState,
            scaffoldState,
            stringResource(id = R.string.download_complete_message),
            stringResource(id = R.string.downloaded_action_label),
            onActionClick = downloadStatus.action
        )

        is DownloadStatus.OpenFileFailed -> MessageSnackBar(
            showSnackbarState,
            scaffoldState,
            stringResource(id = R.string.open_file_failed_message)
        )

        is DownloadStatus.DownloadFailed -> MessageSnackBar(
            showSnackbarState,
            scaffoldState,
            stringResource(id = R.string.download_failed_message)
        )

        else -> { }
    }
}

@Composable
fun ModalWebScreen(viewModel: ModalWebViewModel) {
    val titleData = viewModel.getTitleData().observeAsState("")
    val toolbarModelData = viewModel.toolbarState.observeAsState()
    val loading = viewModel.getLoadingFlow().collectAsState()


    // This runs on every recomposition, but rememberScaffoldState returns the same instance each
    // time, so the view model is handed that state before its scaffoldState is collected below.
    viewModel.initScaffoldState(rememberScaffoldState())

    val scaffoldState = viewModel.scaffoldState.collectAsState()

    // stringResource can only be called from a composable, so the message is resolved here and
    // reassigned on each recomposition.
    viewModel.snackbarMessage = stringResource(id = R.string.snackbar_message)

    // These defaults (close icon at the end, no start icon) stay in place until the toolbar model
    // is non-null.
    var toolbarEndIcon: ToolbarEndIcon = ToolbarEndIcon.CLOSE
    var toolbarStartIcon: ToolbarStartIcon = ToolbarStartIcon.NONE

    // A missing model keeps the defaults above.
    val modalModel = toolbarModelData.value
    modalModel?.let {
        toolbarEndIcon = it.toolbarEndIcon
        toolbarStartIcon = it.toolbarStartIcon
    }
    // With no initial value, this is null until a status is observed, and nothing is handled for
    // download status until then.
    val downloadStatus = viewModel.getDownloadStatusData().observeAsState()

    val bgColor = screenBackgroundColor


    // The start action just navigates back. The end action hides the keyboard first and then calls
    // navigateBack(true).
    Scaffold(
        topBar = {
            val title = titleData.value
            val toolbarState = ToolbarState(
                endIcon = toolbarEndIcon,
                title = title,
                startActionCallBack = { viewModel.navigateBack() },
                endActionCallBack = {
                    viewModel.hideKeyboard()
                    viewModel.navigateBack(true)
                                              },

                startIcon = toolbarStartIcon
            )

            FuseToolbar(
                modifier = Modifier.testTag("modal_toolbar"),
                state = toolbarState
            )
        },
        scaffoldState = scaffoldState.value,
        backgroundColor = bgColor
    ) {
        // The content padding from the Scaffold keeps the web view clear of the top bar.
        Box(modifier = Modifier.padding(it)) {
            TVGWebView(
                viewModel = viewModel,
                isLoading = loading.value,
                padding = 10.dp
            )
        }

        // Each non-null status is passed on with the same scaffold state the Scaffold uses, so its
        // snackbar appears on this screen.
        downloadStatus.value?.let {
            val scaffoldState1 = scaffoldState.value
            HandleDownloadStatus(downloadStatus = it, scaffoldState = scaffoldState1)
        }
    }
}
