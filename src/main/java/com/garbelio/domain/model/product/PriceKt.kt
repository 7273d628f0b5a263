/*
 * Lets any Float be formatted with the same rules as Price amounts.
 */
@file:JvmName("PriceKt")

package com.garbelio.domain.model.product

fun Float.toPriceString(): String = Price.valueString(this)
