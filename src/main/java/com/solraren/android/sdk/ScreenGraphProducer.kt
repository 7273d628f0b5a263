/*
 * Starts screen-graph production by handing a ScreenGraphTask to a newly created snapshot
 * recorder. The task carries the root view, URL, screen name, custom variables and callback, plus
 * the producer itself, whose public processor, repository and traverser fields it can then reach.
 */
package com.solraren.android.sdk

import android.view.ViewGroup
import com.solraren.android.api.model.CustomVar
import com.solraren.android.common.features.logging.Logger

internal class ScreenGraphProducer(
    val externalViewsProcessor: ExternalViewsProcessor,
    val statusRepository: ObservableFactory.ObservableValue,
    val treeTraverser: TreeTraverser,
    private val viewBitmapProviderFactory: SnapshotRecorderFactory
) {

    val logger = Logger(TAG)

    fun produce(rootView: ViewGroup, url: String, screenName: String, customVars: Array<CustomVar>, screenGraphCallbackListener: ScreenGraphCallback) {
        // Each call creates its own recorder, and none is kept between calls.
        val snapshotRecorder = viewBitmapProviderFactory.createSnapshotRecorder(false)
        snapshotRecorder.record(ScreenGraphTask(rootView, this, customVars, url, screenName, screenGraphCallbackListener))
    }

    companion object {
        private const val TAG = "ScreenGraphProducer"
    }
}
