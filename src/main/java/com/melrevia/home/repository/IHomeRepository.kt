/*
 * Contract for loading home content as a Flow of Resource states.
 */
package com.melrevia.home.repository

import com.melrevia.home.model.HomeContent
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IHomeRepository {
    suspend fun requestContent() : Flow<Resource<HomeContent>>
}
