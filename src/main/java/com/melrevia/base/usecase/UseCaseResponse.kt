/*
 * Either-style result whose covariant parameters, with Nothing on the unused side, let a Fail or a
 * Success be passed wherever a UseCaseResponse of matching types is expected. process runs exactly
 * one handler, chosen by the actual subclass.
 */
package com.melrevia.base.usecase

/**
 * Result of a use case: a [Fail] carrying the failure, or a [Success] carrying the value.
 */
sealed class UseCaseResponse<out L, out R> {
    data class Fail<out L>(val a: L) : UseCaseResponse<L, Nothing>()
    data class Success<out R>(val b: R) : UseCaseResponse<Nothing, R>()

    fun process(fnL: (L) -> Unit, fnR: (R) -> Unit) =
        when (this) {
            is Fail -> fnL(a)
            is Success -> fnR(b)
        }

    /**
     * A Fail result is ignored; use the two-handler form when failures must be seen.
     */
    fun process(fnR: (R) -> Unit) = when (this) {
        is Fail -> {
        }
        is Success -> fnR(b)
    }
}
