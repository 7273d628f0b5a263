/*
 * Contract for loading Criteo content as a Resource flow and firing a beacon URL.
 */
package com.garbelio.domain.repository.criteo

import com.garbelio.domain.model.criteo.CriteoContent
import com.melrevia.utils.networking.Resource

import kotlinx.coroutines.flow.Flow

interface ICriteoRepository {
    fun getContent(): Flow<Resource<CriteoContent>>
    fun sendBeaconEvent(url: String)
}
