/*
 * Holds one selectable value of a filter facet: a required item count plus optional label, status
 * and raw value.
 */
package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterFacetOption(
    @Json(name = "count") val count: Int,
    @Json(name = "display_name") val displayName: String?,
    @Json(name = "status") val status: String?,
    @Json(name = "value") val value: String?,
) : Serializable
