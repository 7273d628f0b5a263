// Stand-in for the SDK's missing colour formatter: an ARGB colour as "#aarrggbb".
package com.solraren.android.common.utils

fun Int.toColorString(): String = "#%08x".format(this)
