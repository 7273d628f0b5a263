/*
 * Response body whose JSON "screen" field holds the home content, otherwise null.
 */
package com.melrevia.home.service

import com.melrevia.home.model.HomeContent
import com.melrevia.webservice.BaseResponse
import com.squareup.moshi.Json

data class HomeResponse(@Json(name = "screen") val content: HomeContent? = null) : BaseResponse()
