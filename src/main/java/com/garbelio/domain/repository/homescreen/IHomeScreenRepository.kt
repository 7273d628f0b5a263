/*
 * Callers collect a Resource flow and handle its loading, success and error states.
 */
package com.garbelio.domain.repository.homescreen

import com.garbelio.domain.model.home.HomeScreenModel
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IHomeScreenRepository {
    /** The home screen's banner and product groups, from the cache, refreshed when due. */
    fun getContent(): Flow<Resource<HomeScreenModel>>
}
