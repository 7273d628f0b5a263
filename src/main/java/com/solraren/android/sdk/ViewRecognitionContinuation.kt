// ContinuationImpl is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.solraren.android.sdk

import android.view.View
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Continuation wrapper used when [VerticalScrollCapturer.captureChunks] is turned into a
 * suspend function.
 */
internal class ViewRecognitionContinuation(
    val owner: VerticalScrollCapturer,
    completion: Continuation<Any?>,
) : ContinuationImpl(completion) {
    /**
     * These are mutable slots for the owner's code to fill; this class itself writes only result
     * and resumeState.
     */
    var view: View? = null
    var state: LongScrollResult? = null
    var requestInfo: VerticalScrollCapturer.ChunkCapturer? = null
    var label: String? = null
    var rowIndex: Int = 0
    var columnIndex: Int = 0
    var startIndex: Int = 0
    var endIndex: Int = 0

    var result: Result<Any?> = Result.success(null)
    var resumeState: Int = 0

    /**
     * On resumption this stores the outcome and then calls captureChunks again, with this object
     * as the only non-null argument.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit and keeps the lower bits, so a state of 2 becomes Int.MIN_VALUE + 2.
        this.resumeState = this.resumeState or Int.MIN_VALUE
        return owner.captureChunks(null, null, null, null, this)
    }
}
