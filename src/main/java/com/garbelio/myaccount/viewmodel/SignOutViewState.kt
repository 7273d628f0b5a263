/*
 * Three states with no data; screens tell them apart by type alone.
 */
package com.garbelio.myaccount.viewmodel

/**
 * Where the account screen's sign out stands: not asked for (or asked again), done, or failed.
 */
sealed class SignOutViewState {
    object Empty : SignOutViewState()
    object Success : SignOutViewState()
    object Error : SignOutViewState()
}
