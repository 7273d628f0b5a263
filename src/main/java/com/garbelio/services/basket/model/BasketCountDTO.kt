/*
 * The basket-count reply: a single count that defaults to zero.
 */
package com.garbelio.services.basket.model

data class BasketCountDTO(val count: Int = 0)
