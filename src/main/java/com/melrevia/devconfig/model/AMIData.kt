/*
 * Groups two secret strings, a custom template string and the list of instances.
 */
package com.melrevia.devconfig.model

data class AMIData(
    val devSecret: String,
    val prodSecret: String,
    val customAMITemplate: String,
    val amis: List<AMIInstance>
)
