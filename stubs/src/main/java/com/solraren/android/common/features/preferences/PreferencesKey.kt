// Stand-in for the SDK's missing preference keys: the keys the vendored code reads and writes.
package com.solraren.android.common.features.preferences

enum class PreferencesKey {
    CLIENT_MODE_GOD_MODE,
    CLIENT_MODE_STATIC_SNAPSHOT_MODE,
    DEVELOPER_SESSION_TIMEOUT_TO_0,
    FORGET_ME,
    LOCAL_SESSION_REPLAY_MODE,
    SCREEN_NUMBER,
    SESSION_REPLAY_DEFAULT_MASKING,
    SESSION_REPLAY_FORCE_START,
}
