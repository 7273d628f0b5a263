/*
 * Maps design-system icon names onto Material icons; the vals are getters, so each read goes back
 * to the Material icon object.
 */
package com.garbelio.fuse.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropUp
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.outlined.ReportProblem
import androidx.compose.ui.graphics.vector.ImageVector

// The design system's icons, drawn from the Material icon set
val ReportProblem: ImageVector get() = Icons.Outlined.ReportProblem
val Visibility: ImageVector get() = Icons.Filled.Visibility
val VisibilityOff: ImageVector get() = Icons.Filled.VisibilityOff
val PaymentOptions: ImageVector get() = Icons.Filled.Payments

/**
 * PaymentOptions() and paymentOptionsIcon() return the same vector as the PaymentOptions property;
 * Kotlin lets a top-level property and function share a name.
 */
fun PaymentOptions(): ImageVector = PaymentOptions
fun paymentOptionsIcon(): ImageVector = PaymentOptions
fun ArrowDropUp(): ImageVector = Icons.Filled.ArrowDropUp
fun filledCircleIcon(): ImageVector = Icons.Filled.Circle
