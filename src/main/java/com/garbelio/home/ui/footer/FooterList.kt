/*
 * Shows a column of footer cards built from observed LiveData. When the observed list is null or
 * empty, it shows three blank placeholder entries in the LOADING state instead. Each recomposition
 * reads the current value, so a later non-empty emission replaces the skeletons with real cards
 * marked LOADED. Two previews render this with fixed data.
 */
package com.garbelio.home.ui.footer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.garbelio.data.externalconfig.FooterContent
import com.garbelio.fuse.model.LoadingState
import com.garbelio.fuse.theme.footerBackgroundColor

@Composable
fun FooterList(
    content: LiveData<List<FooterContent>>,
    callback: (FooterContent) -> Unit
) {
    // With no initial value given, this stays null until the LiveData emits; null and an empty
    // list are treated alike.
    val footerResponse = content.observeAsState()
    val displayedContent = if (footerResponse.value.isNullOrEmpty()) {
        placeholderContents()
    } else {
        footerResponse.value
    }
    // This repeats the test above, so placeholders always go with LOADING and real entries with
    // LOADED. For example, an empty list gives three blank cards in the LOADING state.
    val loadingState =
        if (footerResponse.value.isNullOrEmpty()) LoadingState.LOADING else LoadingState.LOADED

    Box(modifier = Modifier.padding(top = 20.dp)) {
        Column(
            modifier = Modifier
                .background(color = footerBackgroundColor())
                .padding(start = 10.dp, end = 0.dp, top = 10.dp, bottom = 40.dp)
                .testTag("footer_list")
        ) {
            // The safe call is needed because the else branch keeps the nullable type of the
            // observed value.
            displayedContent?.forEach { content ->
                FooterCard(data = content, callback, loadingState)
            }
        }
    }
}

@Preview(name = "Footer", showBackground = true)
@Composable
fun FooterListPreview() {
    val footerList = listOf(
        FooterContent("Cookies & Privacy"),
        FooterContent("Terms & Conditions"),
        FooterContent("Credit Provider")
    )

    Column(
        modifier = Modifier.background(color = Color.White)
    ) {
        FooterList(content = MutableLiveData(footerList)) {}
    }
}

@Preview(name = "Skeleton Footer", showBackground = true)
@Composable
fun SkeletonFooterListPreview() {
    // This list is not empty, so FooterList renders these blank entries in the LOADED state, not
    // LOADING.
    val footerList = listOf(FooterContent(""), FooterContent(""), FooterContent(""))

    Column(
        modifier = Modifier.background(color = Color.White)
    ) {
        FooterList(content = MutableLiveData(footerList)) {}
    }
}

// Empty entries rendered as skeleton cards while the real footer content is not available
fun placeholderContents() =
    listOf(FooterContent(""), FooterContent(""), FooterContent(""))
