// Stand-in for the SDK's missing callback interface: what the vendored EventHandler runs when an
// observable it serves has changed.
package com.solraren.android.sdk;

public interface Callback {
    void call();
}
