/*
 * Adapts CaptureScheduler results. Successes go to the supplied lambda, and errors are reported to
 * statusRepository as a CaptureFailure tagged with the screen name.
 */
package com.solraren.android.sdk

class ScreenStatusCallback(
    private val internalScreenName: String,
    private val statusRepository: CaptureCallback<CaptureResult>,
    private val onSuccessBody: (CaptureScheduler.Result) -> Unit,
) : CaptureScheduler.Callback {
    override fun onSuccess(result: CaptureScheduler.Result) {
        onSuccessBody.invoke(result)
    }

    /**
     * The error text is dropped; only reason Error and internalScreenName reach the repository.
     */
    override fun onError(error: String) {
        statusRepository.accept(
            CaptureResult.CaptureFailure(
                CaptureResult.CaptureFailureReason.Error,
                internalScreenName,
            ),
        )
    }
}
