/*
 * Picks a snapshot recorder: the encoding recorder needs either the caller's static flag or the
 * stored static-snapshot preference, and also API level 26 or higher; otherwise a no-op recorder
 * is returned.
 */
package com.solraren.android.sdk

import android.os.Build
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.common.features.preferences.PreferencesStore

/**
 * Factory which creates a snapshot recorder depending on the preference mode and the SDK version.
 */
internal class SnapshotRecorderFactory(
    private val liveActivityProvider: LiveActivityProvider,
    private val preferencesStore: PreferencesStore,
) {
    private val sdkVersion = Build.VERSION.SDK_INT

    fun createSnapshotRecorder(isStatic: Boolean) =
        if ((isStatic || preferencesStore.getBoolean(PreferencesKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) && sdkVersion >= 26) {
            SnapshotModeRecorder(SnapshotEncoder(), liveActivityProvider)
        } else {
            NoOpSnapshotRecorder()
        }
}
