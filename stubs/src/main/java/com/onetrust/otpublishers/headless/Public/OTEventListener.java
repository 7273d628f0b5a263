// Stand-in for the consent SDK's event listener (the SDK is not served by any registry): told once
// each time the user's choices are saved, with the status of every consent group.
package com.onetrust.otpublishers.headless.Public;

import java.util.Map;

public abstract class OTEventListener {
    public abstract void onConsentSaved(String interactionType, Map<String, Integer> groupStatus);
}
