/*
 * Passes the home screen repository's content stream straight through, with no filtering or
 * mapping of its own.
 */
package com.garbelio.banners.usecase

import com.garbelio.domain.model.home.HomeScreenModel
import com.garbelio.domain.repository.homescreen.IHomeScreenRepository
import com.melrevia.utils.networking.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The home screen's content, whose banner groups the banners carousel shows.
 */
class GetBannersUseCase(private val repository: IHomeScreenRepository) {
    /**
     * Every Resource the repository emits reaches the collector unchanged, so picking out the
     * banners happens after this call.
     */
    fun execute(): Flow<Resource<HomeScreenModel>> = repository.getContent()
}
