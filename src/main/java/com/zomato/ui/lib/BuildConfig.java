package com.zomato.ui.lib;

public final class BuildConfig {
    public static final Integer buildVersion = 1710008890;
}
