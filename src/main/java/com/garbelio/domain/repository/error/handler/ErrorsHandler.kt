/*
 * Turns a sign-in error code from an account response into a SignInStatus. Some codes first run
 * one caller-supplied callback, and others return a status with no side effect. An empty code is
 * the success path. Any code not listed in the branches is treated as a generic error.
 */
package com.garbelio.domain.repository.error.handler

import com.garbelio.domain.ServiceException
import com.garbelio.domain.model.session.SignInStatus
import com.garbelio.services.authentication.model.AccountResponseDTO

class ErrorsHandler {

    /**
     * Each branch runs at most one callback, and it runs before the status is built, so the
     * caller's side effect happens before the result is returned.
     */
    fun handleError(
        errorCode: String,
        accountResponse: AccountResponseDTO,
        completeAction: () -> Unit,
        passwordUpdateRequiredAction: () -> Unit,
        multiAccountAction: () -> Unit,
        secretKeyAction: () -> Unit,
        errorAction: () -> Unit,
    ): SignInStatus = when (errorCode) {
        PASSWORD_UPDATE_REQUIRED_CODE -> {
            passwordUpdateRequiredAction()
            SignInStatus.PasswordUpdate(accountResponse.redirectPage)
        }
        DOB_REQUIRED_CODE -> SignInStatus.DOBRequired
        MULTI_ACCOUNT_CODE -> {
            multiAccountAction()
            SignInStatus.MultipleAccounts
        }
        // The non-UK and blacklisted codes both yield AccountNumberRequired with the response's
        // error message; only the reason differs.
        AUTH_NON_UK_ERROR_CODE -> SignInStatus.AccountNumberRequired(
            message = accountResponse.errorMessage,
            reason = SignInStatus.AccountNumberRequired.Reason.OUT_OF_ZONE
        )
        AUTH_BLACKLISTED_ERROR_CODE -> SignInStatus.AccountNumberRequired(
            message = accountResponse.errorMessage,
            reason = SignInStatus.AccountNumberRequired.Reason.BLACKLISTED
        )
        SECRET_KEY_ERROR_CODE -> {
            secretKeyAction()
            SignInStatus.Error(ServiceException(accountResponse))
        }
        // This produces the same Error as the secret key branch but runs no callback.
        CREDENTIALS_ERROR_CODE -> SignInStatus.Error(ServiceException(accountResponse))
        "" -> {
            completeAction()
            SignInStatus.Complete(accountResponse.redirectPage)
        }
        else -> {
            errorAction()
            SignInStatus.Error(ServiceException(accountResponse))
        }
    }

    companion object {
        const val SECRET_KEY_ERROR_CODE = "SD200"
        const val PASSWORD_UPDATE_REQUIRED_CODE = "SD102"
        const val DOB_REQUIRED_CODE = "SD103"
        const val MULTI_ACCOUNT_CODE = "SD104"
        const val CREDENTIALS_ERROR_CODE = "SD401"
        const val AUTH_TOKEN_ERROR_CODE = "SD201"
        const val AUTH_NON_UK_ERROR_CODE = "SD210"
        const val AUTH_BLACKLISTED_ERROR_CODE = "SD211"
    }

}
