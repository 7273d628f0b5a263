/*
 * Shows a vertical list of tappable text rows built from a list of FooterData. setFooterData
 * removes all existing rows, then adds one row per item. It shows the footer only when the list is
 * non-empty. Each row's click passes through throttleFirstClick before calling the selected
 * callback with that row's item.
 */
package com.melrevia.ui.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.melrevia.R
import com.melrevia.extensions.applyStateAnimator
import com.melrevia.extensions.loadStateAnimator
import com.melrevia.extensions.setStyle
import com.melrevia.model.FooterData
import com.melrevia.model.toPx
import com.melrevia.utils.throttleFirstClick

class NativeFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0

) : LinearLayout(context, attrs, defStyle) {
    companion object {
        const val TAG = "Footer"
    }
    /**
     * setCompoundDrawables draws the drawable within its current bounds, so the chevron is given a
     * fixed square of 24 units converted with toPx.
     */
    private val chevronDrawable: Drawable? = ContextCompat.getDrawable(context, R.drawable.ic_chevron_right)?.apply {
        setBounds(0, 0, 24.toPx, 24.toPx)
    }

    init {
        orientation = LinearLayout.VERTICAL
        // Stays hidden until setFooterData receives a non-empty list.
        visibility = GONE
        gravity = Gravity.START
    }

    fun setFooterData(data: List<FooterData>, selected: (FooterData) -> Unit) {
        removeAllViews()
        if (data.isNotEmpty()) {
            // A single themed context is shared by all rows created in one call.
            val wrapped = ContextThemeWrapper(context, R.style.fuse_s_text)
            data.forEach { footerData ->
                addFooterElement(wrapped, footerData).also {
                    // Turns off automatic text sizing, so the text size comes from the applied
                    // style.
                    TextViewCompat.setAutoSizeTextTypeWithDefaults(it, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE)
                    it.throttleFirstClick {
                        selected(footerData)
                    }
                }
            }
            visibility = VISIBLE
        } else {
            visibility = GONE
        }
    }

    private fun addFooterElement(
        wrappedContext: ContextThemeWrapper, footer: FooterData
    ): TextView =
        AppCompatTextView(wrappedContext).apply {
            setStyle(R.style.fuse_m_text, R.color.primary)
            text = footer.label
            setCompoundDrawables(null, null, chevronDrawable, null)
            // Each row fills the footer's width and height inside the vertical layout.
            layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
            )
            gravity = Gravity.CENTER
            setTextAlignment(TEXT_ALIGNMENT_TEXT_START)
            setPadding(0, 7.toPx, 0, 7.toPx)
            // Long labels wrap onto at most two lines.
            maxLines = 2
            isClickable = true
            applyStateAnimator(this@NativeFooter.context.loadStateAnimator(R.animator.shrink_press_animator))
            // TextView has no addView, so this resolves to the enclosing NativeFooter; the row is
            // attached as a side effect before it is returned.
            addView(this)
        }
}
