package com.garbelio.domain.model.sorryPage

import com.garbelio.data.internalconfig.IRemoteError

/**
 * The sorry page's content, shown when the shop can't be reached.
 */
data class WebError(
    override val errorCode: String = "",
    override val errorMessage: String = "",
    override val errorTitle: String = "",
    override val errorImage: String = "",
    override val errorButtonLabel: String = ""
) : IRemoteError
