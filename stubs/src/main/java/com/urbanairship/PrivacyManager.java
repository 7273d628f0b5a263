// Stand-in for the push SDK's privacy manager (not served by any registry): keeps which feature
// flags the app has enabled, in memory.
package com.urbanairship;

public class PrivacyManager {
    /**
     * Kept in memory only, unlike the SDK, which stores it across launches.
     */
    private int enabledFeatures;

    public synchronized void enable(int features) {
        enabledFeatures |= features;
    }

    public synchronized void disable(int features) {
        enabledFeatures &= ~features;
    }
}
