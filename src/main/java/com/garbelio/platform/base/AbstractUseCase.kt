/*
 * Runs a use case's suspend run on the caller's scope and passes its response to a callback from a
 * second coroutine.
 */
package com.garbelio.platform.base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

abstract class AbstractUseCase<out Type, in Params> {
    operator fun invoke(
        scope: CoroutineScope,
        params: Params,
        onResult: (UseCaseResponse<Failure, Type>) -> Unit = {}
    ): Job {
        val backgroundJob = scope.async { run(params) }
        // This coroutine waits on the async result, so onResult runs only after run returns;
        // cancelling the returned Job leaves the async job running.
        return scope.launch { onResult(backgroundJob.await()) }
    }

    abstract suspend fun run(params: Params): UseCaseResponse<Failure, Type>
}
