/*
 * Plain holder for an event's category, action and experiment ids.
 */
package com.melrevia.experimentation

class ExperimentationPayload(
    val category: String,
    val action: String,
    val ids: List<String>
)
