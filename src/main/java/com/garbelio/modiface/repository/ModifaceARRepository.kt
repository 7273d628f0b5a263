/*
 * Keeps the latest ModifaceResponse in memory; it is null until updateModifaceData first runs, and
 * each later call replaces it.
 */
package com.garbelio.modiface.repository

import com.garbelio.modiface.model.ModifaceResponse

class ModifaceARRepository : IModifaceARRepository {

    override var modifaceData: ModifaceResponse? = null
        private set

    override fun updateModifaceData(modifaceResponse: ModifaceResponse) {
        modifaceData = modifaceResponse
    }
}
