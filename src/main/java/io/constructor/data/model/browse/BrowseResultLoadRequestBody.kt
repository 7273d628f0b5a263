/*
 * Holds one browse result load request as an immutable value that Moshi maps to JSON under the
 * keys named in each @Json annotation, and that Java serialization can also carry.
 */
package io.constructor.data.model.browse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * With generateAdapter set, Moshi codegen produces BrowseResultLoadRequestBodyJsonAdapter, which
 * reads and writes this class without reflection.
 */
@JsonClass(generateAdapter = true)
data class BrowseResultLoadRequestBody(
    @Json(name = "filter_name")
    val filterName: String,
    @Json(name = "filter_value")
    val filterValue: String,
    @Json(name = "result_count")
    val resultCount: Int,
    @Json(name = "url")
    val url: String,
    @Json(name = "c")
    val c: String,
    @Json(name = "i")
    val i: String,
    @Json(name = "s")
    val s: Int,
    @Json(name = "key")
    val key: String,
    @Json(name = "ui")
    val ui: String?,
    @Json(name = "us")
    val us: List<String>,
    @Json(name = "beacon")
    val beacon: Boolean?,
    @Json(name = "section")
    val section: String?,
    @Json(name = "_dt")
    val _dt: Long?,
) : Serializable
