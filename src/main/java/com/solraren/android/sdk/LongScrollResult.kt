/*
 * Scroll results that carry the view found to scroll, with one subtype for each axis combination:
 * vertical, both axes or horizontal.
 */
package com.solraren.android.sdk

import android.view.View

internal sealed class LongScrollResult : ScrollResult() {
    abstract val scrollContainer: View
    internal data class LongVertical(override val scrollContainer: View) : LongScrollResult()
    internal data class LongVerticalHorizontal(override val scrollContainer: View) : LongScrollResult()
    internal data class LongHorizontal(override val scrollContainer: View) : LongScrollResult()
}
