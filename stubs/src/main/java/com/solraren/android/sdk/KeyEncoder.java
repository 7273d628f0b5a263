// Stand-in for the SDK's missing preference key encoder: prefixes every key with the SDK's
// namespace so the raw names never reach the preferences file.
package com.solraren.android.sdk;

public final class KeyEncoder {
    public final String value;

    public KeyEncoder(String name) {
        value = "cs." + name;
    }
}
