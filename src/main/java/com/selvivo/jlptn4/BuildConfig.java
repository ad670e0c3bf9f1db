package com.selvivo.jlptn4;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
