package com.zomato.sushilib;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710011740;
}
