/*
 * Wraps an HttpConnection, a newly created one unless the caller passes its own, together with a
 * logger named after the class.
 */
package com.solraren.android.error.analysis.internal.crash

import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.utils.http.HttpConnection

internal class NetworkDispatcher(
    private val httpConnection: HttpConnection = HttpConnection()
) {

    private val logger: Logger = Logger("NetworkDispatcher")

    companion object
}
