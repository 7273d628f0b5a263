// Stand-in: the user-research SDK's custom-intercept hook (outside code, not served): the app shows
// its own intercept and reports the answer to the callback.
package com.zalviria.sdk.intercept.custom;

public interface IShowCustomInterceptCallback {
    void showCustomIntercept(IInterceptCallback callback);
}
