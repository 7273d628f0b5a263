// Stand-in for the SDK's missing client-mode floating buttons: a "Capture" and a "Settings"
// button in an overlay window, which call the overlay listener; the vendored WindowSizeListener
// records the window size once laid out.
package com.solraren.android.sdk

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout

class FabLayoutHolder(context: Context, val windowManager: WindowManager, private val listener: OverlayListener) {
    interface OverlayListener {
        fun onCaptureClicked()
        fun openSettings()
    }

    var windowHeight = 0
    var windowWidth = 0

    val fabLayout: View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        addView(Button(context).apply {
            text = "Capture"
            setOnClickListener { listener.onCaptureClicked() }
        })
        addView(Button(context).apply {
            text = "Settings"
            setOnClickListener { listener.openSettings() }
        })
    }

    internal fun show() {
        fabLayout.viewTreeObserver.addOnGlobalLayoutListener(WindowSizeListener(this))
        windowManager.addView(
            fabLayout,
            WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT,
            ).apply { gravity = Gravity.END or Gravity.CENTER_VERTICAL },
        )
    }

    internal fun hide() = windowManager.removeView(fabLayout)
}
