// Stand-in for the SDK's missing observable interface: callbacks are added and removed.
package com.solraren.android.sdk;

public interface ObservableSource {
    void addCallback(Callback callback);

    void removeCallback(Callback callback);
}
