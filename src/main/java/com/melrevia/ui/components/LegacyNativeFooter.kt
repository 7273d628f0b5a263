/*
 * Footer that stacks a colored divider line above a horizontal row of labels, one per FooterData
 * item. The line's size and color, the padding and the label spacing come from styled attributes
 * read once in init. The view starts GONE, so it stays hidden until a caller changes its
 * visibility. setFooterData replaces the row's labels and wires each label's click to the
 * callback.
 */
package com.melrevia.ui.components

import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.TextViewCompat

import com.melrevia.R
import com.melrevia.model.FooterData
import com.melrevia.model.toPx
import com.melrevia.utils.throttleFirstClick

class LegacyNativeFooter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    LinearLayout(context, attrs, defStyle) {
    private val linearLayout: LinearLayout = LinearLayout(context)
    private val line: View = View(context)
    private val labelPad: Int

    init {
        // Attributes are read by position within the LegacyNativeFooter styleable array; one
        // padding value is used above and below the footer and above the label row.
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.LegacyNativeFooter, 0, 0)
        val linePadding = typedArray.getDimensionPixelSize(4, 0)
        val lineMargin = typedArray.getDimensionPixelSize(0, 0)
        val lineThickness = typedArray.getDimensionPixelSize(3, 0)
        val lineColor = typedArray.getColor(2, 0)
        labelPad = typedArray.getDimensionPixelSize(1, 0)

        this.setPadding(0, linePadding, 0, linePadding)
        this.orientation = VERTICAL

        // Full-width divider of lineThickness px, inset by lineMargin on both sides.
        this.line.layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, lineThickness).apply {
            setMargins(lineMargin, 0, lineMargin, 0)
        }
        this.line.setBackgroundColor(lineColor)
        addView(line)

        this.linearLayout.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        this.linearLayout.setPadding(0, linePadding, 0, 0)
        this.linearLayout.orientation = HORIZONTAL
        this.linearLayout.gravity = Gravity.CENTER
        addView(linearLayout)

        this.visibility = View.GONE
    }

    /**
     * Removes earlier labels first, so repeated calls do not stack rows. weightSum equals the item
     * count and each label has weight 1, so every label takes an equal share: three items get a
     * third of the row each. An empty list leaves the row empty.
     */
    fun setFooterData(data: List<FooterData>, selected: (FooterData) -> Unit) {
        linearLayout.removeAllViews()
        linearLayout.gravity = Gravity.CENTER
        // Each label created with this wrapper picks up the text style.
        val wrapper = ContextThemeWrapper(context, R.style.fuse_s_text)
        linearLayout.weightSum = data.size.toFloat()
        data.forEach { footerData ->
            TextView(wrapper).apply {
                text = footerData.label
                layoutParams = LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    1f
                )
                gravity = Gravity.CENTER
                textAlignment = TEXT_ALIGNMENT_CENTER
                setPadding(labelPad, 6.toPx, labelPad, 6.toPx)
                maxLines = 2
                isClickable = true
                // Label text shrinks uniformly to fit within its two lines and its cell.
                TextViewCompat.setAutoSizeTextTypeWithDefaults(
                    this,
                    TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM
                )
                linearLayout.addView(this)
                // Clicks pass through throttleFirstClick before the tapped item is reported to
                // selected.
                throttleFirstClick {
                    selected(footerData)
                }
            }
        }
    }
}
