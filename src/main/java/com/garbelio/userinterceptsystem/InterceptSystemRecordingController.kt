/*
 * Forwards the secure-screen flag unchanged to ZalviriaSDK.blockRecord.
 */
package com.garbelio.userinterceptsystem

import com.zalviria.sdk.facade.ZalviriaSDK

class InterceptSystemRecordingController : IInterceptSystemRecordingController {
    override fun viewingSecureScreen(state: Boolean) {
        ZalviriaSDK.blockRecord(state)
    }
}
