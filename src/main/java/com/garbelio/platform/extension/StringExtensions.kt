/*
 * String helpers for capitalising, building a loose regex, parsing a brace-wrapped key=value list,
 * defaulting empty values and checking emails.
 */
package com.garbelio.platform.extension

import android.util.Patterns
import java.util.Locale

fun String.capitalised(): String {
    return if (isNotEmpty()) {
        val first = this[0]
        val firstCap = if (first.isLowerCase()) {
            first.titlecase(Locale.getDefault())
        } else {
            first.toString()
        }
        "$firstCap${this.substring(1)}"
    } else this
}

/**
 * Each word is lowercased first, so "hELLO wORLD" becomes "Hello World".
 */
fun String.capitalisedWords(): String = split(" ").joinToString(" ") {
    it.lowercase(Locale.ROOT).capitalised()
}

/**
 * All whitespace is removed, so "a b" becomes ".*ab.*".
 */
fun String. convertToRegEx() = ".*" + "\\s".toRegex().replace(this,  "") + ".*"

fun String?.convertToMapParsable(): List<Pair<String, String>> {
    if (this == null) {
        return emptyList()
    }
    // Example: "{a = 1, b=2}" gives [(a,1),(b,2)], and an entry without "=" is paired with itself.
    return substringAfter("{").substringBefore("}").replace(" ", "")
        .split(",").map { keyValue ->
            keyValue.split("=").run {
                first() to last()
            }
        }
}

fun String?.ifNullOrEmpty(altValue: String) = if (this.isNullOrEmpty()) altValue else this

fun String?.isValidEmail() = !this.isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
