/*
 * Serves one font resource to Compose and to platform views; the platform loader returns
 * Typeface.DEFAULT when getFont yields null.
 */
package com.garbelio.fuse.theme

import android.content.Context
import android.graphics.Typeface
import androidx.compose.material.Typography
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.core.content.res.ResourcesCompat
import com.garbelio.fuse.R

// The body typeface, res/font/a, for every text of the design system
val BodyFontFamily = FontFamily(Font(R.font.a))

/**
 * Only the family changes; Material styles keep their stock sizes and weights.
 */
fun typography() = Typography(defaultFontFamily = BodyFontFamily)

// The same typeface for platform views (TextView, WebView text)
fun bodyTypeface(context: Context): Typeface =
    ResourcesCompat.getFont(context, R.font.a) ?: Typeface.DEFAULT
