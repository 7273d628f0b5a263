/*
 * Builds one report line from a failed sign-in and sends it to both crash reporting and the error
 * log.
 */
package com.garbelio.domain.repository.error

import com.garbelio.domain.extensions.protect
import com.garbelio.domain.model.signin.SignInCredentials
import com.garbelio.platform.utils.logging.CrashReportLogger
import com.garbelio.platform.utils.logging.logError
import com.garbelio.services.authentication.model.AccountResponseDTO
import okhttp3.Response

/**
 * Reports a failed sign-in reply to crash reporting, with the identification masked.
 */
object LoginNetworkErrorReport {
    private const val TAG = "LOGIN"

    fun processLoginErrorReport(response: Response, dto: AccountResponseDTO?, credentials: SignInCredentials) {
        // Skips when HTTP succeeded and the body shows no error; a null body counts as no error.
        if (response.isSuccessful && dto?.hasError != true) return
        val report = "HTTP ${response.code} ${dto?.errorCode.orEmpty()} for ${credentials.identification.protect()}"
        CrashReportLogger.setString("loginError", report)
        logError(TAG, report)
    }
}
