/*
 * Search outcomes besides the long-scroll cases: nothing found, or a failure with a message.
 */
package com.solraren.android.sdk

internal sealed class ScrollResult {
    internal object EmptyScrollResult : ScrollResult()
    data class Unknown(val errorMessage: String = "No decorView found, no view hierarchy") : ScrollResult()
}
