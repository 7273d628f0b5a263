/*
 * Basket count response body, with count defaulting to zero.
 */
package com.melrevia.basket.service

import com.melrevia.webservice.BaseResponse

data class BasketResponse(val count: Int = 0) : BaseResponse()
