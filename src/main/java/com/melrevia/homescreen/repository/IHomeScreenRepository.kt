/*
 * Exposes home screen content as a flow of Resource-wrapped HomeScreenData.
 */
package com.melrevia.homescreen.repository

import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

interface IHomeScreenRepository {
    fun getContent() : Flow<Resource<HomeScreenData>>
}
