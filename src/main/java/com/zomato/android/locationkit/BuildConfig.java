package com.zomato.android.locationkit;

public final class BuildConfig {
  public static final Integer BUILD_NUMBER = 1710004320;
}
