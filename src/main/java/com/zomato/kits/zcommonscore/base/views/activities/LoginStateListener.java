package com.zomato.kits.zcommonscore.base.views.activities;

import com.zomato.kits.zcommonscore.base.login.UserLoggedInCallback;

/**
 * The login callback that a LoginAware activity registers while it lives.
 */
class LoginStateListener implements UserLoggedInCallback {
  final BaseCommonsActivity activity;

  LoginStateListener(BaseCommonsActivity activity) {
    this.activity = activity;
  }
}
