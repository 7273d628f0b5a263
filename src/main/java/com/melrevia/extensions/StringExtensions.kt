/*
 * Turns text into a loose match pattern by stripping whitespace and wrapping it in wildcards.
 */
package com.melrevia.extensions

fun String.convertToRegEx(): String {
    val spacePattern = "\\s"
    return ".*" + this.replace(spacePattern.toRegex(), "") + ".*"
}

val String.Companion.empty: String
    get() = ""
