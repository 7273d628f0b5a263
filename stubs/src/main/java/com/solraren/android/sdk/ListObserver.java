// Stand-in for the list-observer interface of the SDK's shaded protobuf runtime (missing).
package com.solraren.android.sdk;

public interface ListObserver {
    void onChanged(ItemList<?> list);
}
