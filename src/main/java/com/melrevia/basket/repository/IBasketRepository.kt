/*
 * Contract for reading, refreshing from the server and setting the basket count.
 */
package com.melrevia.basket.repository

import androidx.lifecycle.LiveData

interface IBasketRepository {
    fun getCount(): LiveData<Int>
    suspend fun refreshCount()
    fun updateCount(newCount: Int)
}
