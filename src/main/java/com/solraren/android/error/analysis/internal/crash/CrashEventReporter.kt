/*
 * Holds what crash reporting works with: SDK data, crash file storage, network dispatch and screen
 * view data, plus a logger named after the class.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.error.analysis.internal.util.ScreenViewUtil
import com.solraren.android.error.analysis.internal.util.SdkDataProvider
import com.solraren.android.sdk.UploadActionEvent

internal class CrashEventReporter(
    private val sdkDataProvider: SdkDataProvider,
    private val crashEventWriterReader: CrashEventWriterReader,
    private val networkDispatcher: NetworkDispatcher,
    private val screenViewUtil: ScreenViewUtil
) {

    private val logger: Logger = Logger("CrashEventReporter")

    /**
     * A function of type (UploadActionEvent) -> Unit that discards every event it receives, usable
     * wherever such a handler is required but nothing should happen.
     */
    private object EventIgnorer : (UploadActionEvent) -> Unit {
        override fun invoke(it: UploadActionEvent) {
            // NOOP Event ignorer.
        }
    }

    companion object
}
