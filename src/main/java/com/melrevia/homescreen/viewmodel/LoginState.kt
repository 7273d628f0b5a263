/*
 * Login state: anonymous, or known with the user's name.
 */
package com.melrevia.homescreen.viewmodel

sealed class LoginState {
    object Anonymous: LoginState()
    data class Known(val name: String): LoginState()
}
