/*
 * Study lifecycle events the host app receives after registering through ZalviriaSDK.setCallback.
 */
package com.zalviria.sdk.facade;

public interface ZalviriaSDKCallback {
    
    public void onStudyStarted();
    public void onStudyFinalized();
    public void onNavigationTaskStart();
    public void onNavigationTaskEnd();
    public void onDeviceNotValid(String reason);
    
}
