package com.zomato.lifecycle;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710000930;
}
