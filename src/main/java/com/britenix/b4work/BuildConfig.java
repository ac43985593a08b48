package com.britenix.b4work;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.britenix.b4work";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 247;
    public static final String VERSION_NAME = "5.1.4";
}
