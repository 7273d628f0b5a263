/*
 * Implementers supply the five strings. hasError looks only at errorCode, so a reply with a
 * message but an empty code still counts as no error.
 */
package com.garbelio.data.internalconfig

/**
 * Error fields that the services send alongside (or instead of) their content.
 */
interface IRemoteError {
    val errorCode: String
    val errorMessage: String
    val errorTitle: String
    val errorImage: String
    val errorButtonLabel: String

    /** A reply reports an error when it carries an error code. */
    val hasError: Boolean
        get() = errorCode.isNotEmpty()
}
