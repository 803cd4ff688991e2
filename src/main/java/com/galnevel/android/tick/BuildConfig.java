package com.galnevel.android.tick;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galnevel.android.tick.TickApplication";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "gaoxiaofanqie_sanliuling";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final boolean ISLEANCLOUD = true;
    public static final String LEAN_WEB_URL = "http://app.example";
}
