package com.garbelio.data.commerce

/**
 * A transaction's line as the web page's analytics take it: product id and quantity.
 */
data class TransactionJson(
    val id: String,
    val quantity: Int
)
