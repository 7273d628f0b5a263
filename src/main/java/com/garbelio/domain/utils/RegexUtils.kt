package com.garbelio.domain.utils

/**
 * Whether some part of the string matches regex.
 */
fun String.containsRegex(regex: Regex): Boolean = regex.containsMatchIn(this)
