/*
 * Shows an HTML-formatted string in Compose by hosting an Android TextView through AndroidView and
 * parsing the markup with Html.fromHtml. Explicit colour and typeface arguments override the
 * resource defaults, and a preview function shows a string resource on a white column.
 */
package com.garbelio.fuse.components

import android.graphics.Typeface
import android.text.Html
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.FontRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.garbelio.fuse.R

@Composable
fun FuseHtmlText(
    string: String,
    @ColorRes colorRes: Int = R.color.a,
    @FontRes fontRes: Int = R.font.a,
    modifier: Modifier = Modifier,
    textColor: Int? = null,
    typeface: Typeface? = null
) {
    // The factory builds the TextView once; update applies text, colour and font on each
    // recomposition.
    AndroidView(
        factory = { context -> TextView(context) },
        update = { view ->
            view.apply {
                // Legacy mode separates block-level elements such as paragraphs with blank lines.
                text = Html.fromHtml(
                    string,
                    Html.FROM_HTML_MODE_LEGACY
                )
                // A non-null textColor is used directly as a colour int, and colorRes is resolved
                // against the view's context only when it is null.
                setTextColor(
                    textColor ?: ContextCompat.getColor(context, colorRes)
                )
                // A null typeface falls back to loading fontRes, and if ResourcesCompat.getFont
                // also returns null the TextView keeps its default typeface.
                setTypeface(typeface ?: ResourcesCompat.getFont(context, fontRes))
            }
        },
        modifier = modifier.testTag("fuse_html_text")
    )
}

@Composable
fun FuseHtmlTextPreview() {
    Column(
        modifier = Modifier.background(Color.White)
    ) {
        FuseHtmlText(stringResource(R.string.o), modifier = Modifier)
    }
}
