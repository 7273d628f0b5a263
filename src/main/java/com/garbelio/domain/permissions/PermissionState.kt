/*
 * The three results IPermissionRequestUseCase returns for a permission.
 */
package com.garbelio.domain.permissions

enum class PermissionState {
    Granted, Denied, Unknown
}
