package com.zomato.android.zmediakit;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710005140;
}
