/*
 * The call suspends, so it can wait on a prompt before returning a PermissionState.
 */
package com.garbelio.domain.permissions

interface IPermissionRequestUseCase {
    /**
     * The permission's state, asking the user when shouldAsk allows it; delayRequest leaves a
     * request that needs a rationale to the caller.
     */
    suspend operator fun invoke(permission: String, shouldAsk: Boolean, delayRequest: Boolean): PermissionState
}
