package com.calrorix.coder.sdlayout;

public final class R {
    public static final class attr {
        public static final int max_offset = 2130772371;
    }
    public static final class string {
        public static final int app_name = 2131296344;
    }
    public static final class styleable {
        public static final int ScrollDownLayout_max_offset = 0;
        public static final int[] ScrollDownLayout = { 2130772371 };
    }
}
