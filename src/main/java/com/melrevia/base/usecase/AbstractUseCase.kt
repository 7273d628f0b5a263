/*
 * Starts run as an async coroutine in the given scope, plus a second coroutine that awaits it and
 * calls onResult. The returned Job is the second one, a sibling of the first rather than its
 * parent, so cancelling it does not stop run.
 */
package com.melrevia.base.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * A use case runs in the caller's scope; its result is handed to onResult in that scope.
 */
abstract class AbstractUseCase<in Params, out Type> {
    operator fun invoke(
        scope: CoroutineScope,
        params: Params,
        onResult: (UseCaseResponse<Failure, Type>) -> Unit = {}
    ): Job {
        val backgroundJob = scope.async { run(params) }
        return scope.launch { onResult(backgroundJob.await()) }
    }

    abstract suspend fun run(params: Params): UseCaseResponse<Failure, Type>
}
