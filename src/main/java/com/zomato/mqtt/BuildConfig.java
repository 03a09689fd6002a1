package com.zomato.mqtt;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710001450;
}
