/*
 * An open, serializable base holding a server error code, title, message and optional image and
 * button label, plus known server error codes.
 */
package com.melrevia.webservice

import java.io.Serializable

open class BaseResponse constructor(
    var errorCode: String = "",
    var errorTitle: String = "",
    var errorMessage: String = "",
    var errorImage: String? = "",
    var errorButtonLabel: String? = ""
) : Serializable {
    companion object {
        const val SERVER_ERROR_SESSION_TIMEOUT = "SD205"
        const val SERVER_ERROR_UPSTREAM = "SD850"
        const val SERVER_ERROR_SORRY_PAGE = "SD999"
        const val SERVER_ERROR_CODE = "500"
    }
}
