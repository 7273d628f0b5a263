// Stand-in for the consent SDK's start-up parameters (the SDK is not served by any registry); the
// app sets none.
package com.onetrust.otpublishers.headless.Public.DataModel;

public final class OTSdkParams {
    private OTSdkParams() {
    }

    public static final class SdkParamsBuilder {
        /**
         * Builds parameters with no settings, unlike the OneTrust builder, which can also set
         * country and region codes before building.
         */
        public OTSdkParams build() {
            return new OTSdkParams();
        }
    }
}
