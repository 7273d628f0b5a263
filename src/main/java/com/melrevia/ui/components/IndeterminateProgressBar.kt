/*
 * Progress bar that drops its indeterminate drawable whenever the system animator duration scale
 * is off, so no spinner is drawn while animations are disabled.
 */
package com.melrevia.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.provider.Settings
import android.util.AttributeSet
import android.widget.ProgressBar

class IndeterminateProgressBar : ProgressBar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun setIndeterminateDrawable(drawable: Drawable) {
        super.setIndeterminateDrawable(if (hideIndeterminateDrawable()) null else drawable)
    }

    /**
     * The scale defaults to 1 when unset and is truncated to Int, so a scale of 0.5 also counts as
     * off.
     */
    private fun hideIndeterminateDrawable(): Boolean {
        return Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1F
        ).toInt() == 0
    }
}
