/*
 * Holds an offers service response, an optional Data payload of offer, loyalty, prompt and
 * configuration sections plus a list of errors, and reports it through IRemoteError.
 */
package com.garbelio.services.offers.model

import com.garbelio.data.internalconfig.IRemoteError

data class OffersServiceDTO(
    val data: Data? = null,
    val errors: List<Error> = listOf()
) : IRemoteError {
    data class Data(
        val offers: OffersDTO? = null,
        val loyalties: LoyaltiesDTO? = null,
        val accountOffers: OffersDTO? = null,
        val mainPrompt: PromptDTO? = null,
        val configuration: ConfigurationDTO? = null
    )

    data class Error(
        val code: String = "",
        val detail: String = ""
    )

    /**
     * Only the first error counts; an empty list gives an empty code, and the message getter below
     * does the same.
     */
    override val errorCode: String
        get() = this.errors.firstOrNull()?.code ?: ""

    override val errorMessage: String
        get() = this.errors.firstOrNull()?.detail ?: ""

    override val errorTitle: String
        get() = ""

    override val errorImage: String = ""

    override val errorButtonLabel: String = ""

    override val hasError: Boolean
        get() = super.hasError
}
