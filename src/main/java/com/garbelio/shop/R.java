package com.garbelio.shop;

public final class R {
    private R() {}

    public static final class string {
        public static final int stringId = 2131886839;

        private string() {}
    }
}
