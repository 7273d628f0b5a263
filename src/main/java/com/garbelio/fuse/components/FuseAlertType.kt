/*
 * Gives each alert kind the four values FuseAlert reads: background color, icon, accessibility
 * title, and the color used for both the icon tint and the text. Each constant overrides the
 * abstract properties with getters, so the values are read from the theme and icon objects on
 * every access rather than stored in the constant. ERROR and INFORMATION share the Info outline
 * icon, and FuseAlert tells them apart by rotating it for ERROR.
 */
package com.garbelio.fuse.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Info
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.garbelio.fuse.icons.ReportProblem
import com.garbelio.fuse.theme.confirmationBackground
import com.garbelio.fuse.theme.confirmationForeground
import com.garbelio.fuse.theme.errorBackground
import com.garbelio.fuse.theme.errorForeground
import com.garbelio.fuse.theme.informationBackground
import com.garbelio.fuse.theme.informationForeground
import com.garbelio.fuse.theme.warningBackground
import com.garbelio.fuse.theme.warningForeground

enum class FuseAlertType {
    ERROR {
        override val containerColor: Color
            get() = errorBackground
        // This is the same icon as INFORMATION; the rotation that sets ERROR apart is applied in
        // FuseAlert, not here.
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        // FuseAlert passes the title as the icon's content description, so screen readers announce
        // it but it never appears as visible text.
        override val title: String
            get() = "Error Alert"
        override val contentColor: Color
            get() = errorForeground
    },
    CONFIRMATION {
        override val containerColor: Color
            get() = confirmationBackground
        override val icon: ImageVector
            get() = Icons.Outlined.CheckCircle
        override val title: String
            get() = "Positive Confirmation Alert"
        override val contentColor: Color
            get() = confirmationForeground
    },
    INFORMATION {
        override val containerColor: Color
            get() = informationBackground
        override val icon: ImageVector
            get() = Icons.Outlined.Info
        override val title: String
            get() = "Information Alert"
        override val contentColor: Color
            get() = informationForeground
    },
    WARNING {
        override val containerColor: Color
            get() = warningBackground
        // Unlike the other constants, this icon comes from the library's own icons package rather
        // than Material Icons.
        override val icon: ImageVector
            get() = ReportProblem
        override val title: String
            get() = "Warning Alert"
        override val contentColor: Color
            get() = warningForeground
    };

    /**
     * Because all four properties are abstract, any new constant must supply every one of them or
     * the enum won't compile.
     */
    abstract val containerColor: Color
    abstract val icon: ImageVector
    abstract val title: String
    abstract val contentColor: Color
}
