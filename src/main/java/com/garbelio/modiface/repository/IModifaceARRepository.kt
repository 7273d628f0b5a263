/*
 * Read-only data and one replace method; in ModifaceARRepository, null means nothing has been
 * stored yet.
 */
package com.garbelio.modiface.repository

import com.garbelio.modiface.model.ModifaceResponse

/**
 * Holds the try-on data of the last product page that offered it.
 */
interface IModifaceARRepository {
    val modifaceData: ModifaceResponse?
    fun updateModifaceData(modifaceResponse: ModifaceResponse)
}
