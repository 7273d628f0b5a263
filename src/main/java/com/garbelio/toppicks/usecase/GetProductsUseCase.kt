/*
 * Forwards to the repository's getContent and returns its flow of home screen content unchanged.
 * Each emission is wrapped in a Resource, and nothing is filtered or mapped on the way.
 */
package com.garbelio.toppicks.usecase

import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's content, whose product groups the top picks show.
 */
class GetProductsUseCase(private val repository: IHomeScreenRepository) {
    operator fun invoke(): Flow<Resource<HomeScreenModel>> = repository.getContent()
}
