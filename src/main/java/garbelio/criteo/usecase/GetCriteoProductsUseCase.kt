/*
 * Exposes the repository's stream of Criteo content, wrapped in loading, success or error states,
 * by passing the call straight through.
 */
package garbelio.criteo.usecase

import com.garbelio.domain.model.criteo.CriteoContent
import com.melrevia.utils.networking.Resource
import com.garbelio.domain.repository.criteo.ICriteoRepository
import kotlinx.coroutines.flow.Flow

open class GetCriteoProductsUseCase(
    private val repository: ICriteoRepository
) {
    fun getContent(): Flow<Resource<CriteoContent>> {
        return repository.getContent()
    }
}
