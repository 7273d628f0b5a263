/*
 * Hands a beacon URL to the repository's beacon-sending call and returns nothing to the caller.
 */
package garbelio.criteo.usecase

import com.garbelio.domain.repository.criteo.ICriteoRepository

open class SendBeaconEventUseCase(
    private val repository: ICriteoRepository
) {
    fun sendBeaconEvent(url: String) {
        repository.sendBeaconEvent(url)
    }
}
