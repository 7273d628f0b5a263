/*
 * Describes a node in a filter group tree: a required id and label, an optional count, and
 * optional child and parent groups.
 */
package io.constructor.data.model.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class FilterGroup(
    @Json(name = "children") val children: List<FilterGroup>?,
    @Json(name = "parents") val parents: List<FilterGroup>?,
    @Json(name = "count") val count: Int?,
    @Json(name = "display_name") val displayName: String,
    @Json(name = "group_id") val groupId: String,
) : Serializable
