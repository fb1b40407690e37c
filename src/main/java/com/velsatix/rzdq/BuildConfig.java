package com.velsatix.rzdq;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
