/*
 * Holds a single process-wide set of login callbacks that any class can add to or remove from;
 * null arguments are ignored and adding the same callback twice stores it once.
 */
package com.zomato.kits.zcommonscore.base.login;

public class UserLoggedInCallBackListener {
  /**
   * The synchronized wrapper lets threads add or remove concurrently, and LinkedHashSet keeps
   * insertion order.
   */
  private static final java.util.Set<UserLoggedInCallback> callbacks =
      java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());

  public static void register(UserLoggedInCallback userLoggedInCallback) {
    if (userLoggedInCallback == null) return;
    callbacks.add(userLoggedInCallback);
  }

  public static void unregister(UserLoggedInCallback userLoggedInCallback) {
    if (userLoggedInCallback == null) return;
    callbacks.remove(userLoggedInCallback);
  }
}
