/*
 * Holds a single CaptureContext, exposed as regularScreenRecProvider, with no further behavior.
 */
package com.solraren.android.sdk

internal class RegularScreenRecHolder(
    val regularScreenRecProvider: CaptureContext
)
