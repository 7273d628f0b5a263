/*
 * Sign-in view states; three of them carry the backend's SignInStatus for the screen to read.
 */
package com.garbelio.login.viewmodel

import com.garbelio.domain.model.session.SignInStatus

/**
 * What the sign-in screens show: nothing yet, a request running, an error, a further step the
 * backend asks for, or success.
 */
sealed class SignInViewState {
    object Empty : SignInViewState()
    object Loading : SignInViewState()
    data class Error(val status: SignInStatus) : SignInViewState()
    /**
     * Kept apart from Error and Success, so a step the backend still asks for is not read as an
     * end state.
     */
    data class SignInStatusChanged(val status: SignInStatus) : SignInViewState()
    data class Success(val status: SignInStatus) : SignInViewState()
}
