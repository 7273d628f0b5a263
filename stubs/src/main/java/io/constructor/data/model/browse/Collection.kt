// Stand-in: the search SDK's browse-collection model (the SDK is not served); CollectionJsonAdapter
// reads and writes it.
package io.constructor.data.model.browse

import com.squareup.moshi.Json
import java.io.Serializable

data class Collection(
    @Json(name = "data")
    val data: Map<String, Any?>?,
    @Json(name = "display_name")
    val displayName: String,
    @Json(name = "id")
    val id: String,
) : Serializable
