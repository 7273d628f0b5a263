package com.garbelio.biometrics;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int biometricsLabel=2131886141;
        public static final int biometricsTitle=2131886518;
        public static final int biometricsMessage=2131886496;

        private string() {
        }
    }
}
