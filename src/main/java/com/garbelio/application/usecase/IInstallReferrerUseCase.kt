/*
 * A contract with no arguments and no result, which callers start by invoking the instance itself.
 */
package com.garbelio.application.usecase

/**
 * Fetches the referrer the store recorded for this install and reports it once.
 */
interface IInstallReferrerUseCase {
    operator fun invoke()
}
