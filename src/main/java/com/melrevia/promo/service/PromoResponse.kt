/*
 * Response envelope; the repository reads only its data field.
 */
package com.melrevia.promo.service

data class PromoResponse(
    val data: PromoResponseData? = null
)
