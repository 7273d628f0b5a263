/*
 * Returns the launched Job, so callers can cancel it or wait for it.
 */
package com.garbelio.domain.error

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * Opens the device's connection settings, in scope.
 */
interface IConnectionSettingsUseCase {
    operator fun invoke(scope: CoroutineScope): Job
}
