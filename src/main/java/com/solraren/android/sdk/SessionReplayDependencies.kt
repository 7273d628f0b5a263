/*
 * Bundles a config holder, a reservoir and an SDK config repository with its own default Logger.
 */
package com.solraren.android.sdk

import com.solraren.android.common.features.logging.Logger

internal class SessionReplayDependencies(
    val csApplicationModule: ConfigHolder,
    val reservoir: Reservoir,
    val sdkConfigRepository: SdkConfigRepository
) {
    val logger = Logger()

}
