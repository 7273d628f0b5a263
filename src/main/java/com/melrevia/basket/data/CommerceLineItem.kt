package com.melrevia.basket.data

/**
 * A single basket line: the product, how many of it, and the line subtotal.
 */
data class CommerceLineItem(
  val product: CommerceProduct,
  val quantity: Int,
  val subtotal: Float
)
