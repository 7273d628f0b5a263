/*
 * Moshi maps the JSON key page-uid to pageUID, and placements defaults to empty.
 */
package com.garbelio.services.criteo

import com.squareup.moshi.Json

data class CriteoServiceDTO(
	val status: String,
	val placements: List<Placement> = emptyList(),
	@Json(name = "page-uid") val pageUID: String
)
