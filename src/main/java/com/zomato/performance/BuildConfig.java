package com.zomato.performance;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710000890;
}
