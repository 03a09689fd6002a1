package com.zomato.android.zcommons;

public final class BuildConfig {
  public static final Integer buildTimestamp = 1710005740;
}
