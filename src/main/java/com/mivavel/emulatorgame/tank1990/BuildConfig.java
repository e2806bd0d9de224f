package com.mivavel.emulatorgame.tank1990;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
