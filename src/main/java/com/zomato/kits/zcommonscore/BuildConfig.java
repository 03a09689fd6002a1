package com.zomato.kits.zcommonscore;

public final class BuildConfig {
  public static final Integer VERSION_CODE = 1710005740;
}
