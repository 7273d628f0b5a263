/*
 * Turns commerce line items and transactions into strings: department and overall totals (subtotal
 * times quantity, scaled by PRE_TAX_MULTIPLIER, two decimals) and a payment-plus-customer status
 * label.
 */
package com.garbelio.analytics.utils

import com.garbelio.data.commerce.CommerceLineItem
import com.garbelio.data.commerce.CommerceTransaction

import java.util.Locale

private const val PRE_TAX_FORMAT = "%.2f"
private const val PRE_TAX_MULTIPLIER = 0.8

fun List<CommerceLineItem>.productParts(): String {
    // A:10×2, A:5×1, B:2.5×1 gives "A:20.00|B:2.00"; departments keep first-seen order, and an
    // empty list gives "".
    return groupBy({ it.product.department }, { it.subtotal * it.quantity })
        .mapValues { (_, v) -> v.sumOf { it } }
        .map { "${it.key}:${it.value.preTaxString()}" }
        .joinToString("|")
}

fun List<CommerceLineItem>.subTotal(): String = sumOf { it.subtotal * it.quantity }.preTaxString()

fun CommerceTransaction.status(): String {
    // Any payment type except "account" counts as cash, so "account" with status "new" gives
    // "credit-new".
    val customerType = if (paymentType == "account") "credit" else "cash"
    return "$customerType-${customerStatus}"
}

/**
 * Locale.UK forces a dot decimal separator, so 12.5 becomes "10.00".
 */
fun Float.preTaxString(): String = (this * PRE_TAX_MULTIPLIER).let { String.format(Locale.UK, PRE_TAX_FORMAT, it) }

/**
 * The standard library's sumOf has no Float overload.
 */
inline fun <T> Iterable<T>.sumOf(selector: (T) -> Float): Float {
    var sum = 0f
    for (element in this) {
        sum += selector(element)
    }
    return sum
}
