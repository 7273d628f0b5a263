// Stand-in for the SDK's missing value-holder interface: takes a new value and gives the current one.
package com.solraren.android.sdk;

public interface CaptureCallback<T> {
    void accept(T value);

    T get();
}
