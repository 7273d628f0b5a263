package com.garbelio.criteo;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int criteoLabel=2131886334;

        private string() {
        }
    }
}
