/*
 * One order line: a product, its quantity and that line's subtotal.
 */
package com.garbelio.data.commerce

data class CommerceLineItem(
    val product: CommerceProduct,
    val quantity: Int,
    val subtotal: Float
)
