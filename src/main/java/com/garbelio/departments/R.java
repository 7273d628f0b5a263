package com.garbelio.departments;

public final class R {

    private R() {}

    public static final class attr {
        private attr() {}
    }

    public static final class drawable {
        public static final int drawableRes = 2131231012;

        private drawable() {}
    }

    public static final class string {
        public static final int stringRes = 2131886327;

        private string() {}
    }

    public static final class styleable {
        public static final int[] styleableAttrs = {2130969611};

        private styleable() {}
    }
}
