/*
 * Draws an offer code block. It shows a bold label, then the code in upper case inside a dashed
 * rounded border that calls onClick when tapped, and last an expiry line made from a label
 * resource plus the given date. The preview renders it on white with sample values.
 */
package com.garbelio.offers.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.garbelio.fuse.components.FuseText
import com.garbelio.fuse.theme.borderColor
import com.garbelio.fuse.theme.codeTextColor
import com.garbelio.offers.R

@Preview
@Composable
fun OfferCodePreview() {
    Column(
        modifier = Modifier
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        OffersCode(
            code = "getappy",
            expiryDate = "12.12.24",
            onClick = {},
        )
    }
}

@Composable
fun OffersCode(
    modifier: Modifier = Modifier,
    code: String,
    expiryDate: String,
    onClick: () -> Unit,
) {
    // The caller's modifier applies only to the outer Column; the inner text and row use their own
    // new modifiers.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Dashes are 10 px on and 10 px off with zero phase, drawn 3 px wide. These are draw-scope
        // pixels, not dp, so the dash looks smaller on denser screens.
        val stroke = Stroke(
            width = 3f,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(10f, 10f), 0f
            )
        )
        FuseText(
            text = stringResource(id = R.string.offer_code_label),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .padding(top = 8.dp)
                .drawBehind {
                    // The rectangle fills the Row's bounds, which include the code text's 24 dp
                    // horizontal and 8 dp vertical padding, so the border surrounds that padding.
                    // The stroke is centered on the edge, so half its width falls outside the Row.
                    drawRoundRect(color = borderColor(), style = stroke)
                }
                .clickable(onClick = onClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            FuseText(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 8.dp),
                text = code.uppercase(),
                color = codeTextColor(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }

        FuseText(
            modifier = Modifier.padding(top = 16.dp),
            text = "${stringResource(id = R.string.offer_expiry_label)} $expiryDate",
            fontSize = 12.sp
        )
    }
}
