package com.zomato.kits.zcommonscore.base.login;

public class UserLoggedInCallBackListener {

  public static void register(UserLoggedInCallback userLoggedInCallback) {
    // Null callbacks are ignored, so addCallback and removeCallback never receive null.
    if (userLoggedInCallback == null) return;
    LoginSession.exceptionHandler.getInstance().addCallback(userLoggedInCallback);
  }

  public static void unregister(UserLoggedInCallback userLoggedInCallback) {
    if (userLoggedInCallback == null) return;
    LoginSession.exceptionHandler.getInstance().removeCallback(userLoggedInCallback);
  }
}
