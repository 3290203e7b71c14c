package net.privovik.laundrydashlite;

public final class BuildConfig {
    public static final boolean DEBUG = false;
}
