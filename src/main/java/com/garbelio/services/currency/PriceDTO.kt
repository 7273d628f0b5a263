/*
 * Was and current prices with their range ends, held as nullable floats that default to zero.
 */
package com.garbelio.services.currency

data class PriceDTO(
    val wasPrice: Float? = 0f,
    val wasPriceTo: Float? = 0f,
    val price: Float? = 0f,
    val priceTo: Float? = 0f
)
