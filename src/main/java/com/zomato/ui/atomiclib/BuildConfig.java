package com.zomato.ui.atomiclib;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710008890;
}
