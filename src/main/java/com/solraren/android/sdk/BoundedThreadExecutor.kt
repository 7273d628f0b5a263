/*
 * Wraps a ThreadPoolExecutor that starts with one core thread and may grow to as many threads as
 * there are processors, fed by a queue that by default holds ten tasks.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

internal class BoundedThreadExecutor(workQueue: BlockingQueue<Runnable>) {
    constructor() : this(ArrayBlockingQueue(MAXIMUM_TASKS_IN_QUEUE))

    val executor: ThreadPoolExecutor

    init {
        logger.debug("Building a ThreadPoolExecutor maxSize $maxPoolSize")
        // Threads beyond the first start only once the queue is full. With the default queue, a
        // second thread starts only when ten tasks wait.
        executor = ThreadPoolExecutor(1, maxPoolSize, keepAliveSeconds, keepAliveUnit, workQueue)
        // The core thread stays alive, while extra threads end after 30 idle seconds.
        executor.allowCoreThreadTimeOut(false)
    }

    companion object {
        private const val MAXIMUM_TASKS_IN_QUEUE = 10
        private val maxPoolSize = Runtime.getRuntime().availableProcessors()
        private const val keepAliveSeconds = 30.toLong()
        private val keepAliveUnit = TimeUnit.SECONDS
        private val logger = Logger("ThreadExecutor")
    }
}
