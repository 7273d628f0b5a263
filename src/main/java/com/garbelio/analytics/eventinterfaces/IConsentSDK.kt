/*
 * Identifies which consent-managed analytics SDK an implementation represents.
 */
package com.garbelio.analytics.eventinterfaces

import com.garbelio.analytics.data.ConsentSDK

interface IConsentSDK
{
    val consentSDKId : ConsentSDK
}
