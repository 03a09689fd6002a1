package com.zomato.chatsdk.chatcorekit;

public final class BuildConfig {
  public static final Integer BUILD_TIMESTAMP = 1710064210;
}
