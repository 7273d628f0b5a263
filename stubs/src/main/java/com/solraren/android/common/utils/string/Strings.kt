// Stand-in for the SDK's missing string helpers: the one check the vendored code calls.
package com.solraren.android.common.utils.string

object Strings {
    @JvmStatic
    fun isNullOrEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
