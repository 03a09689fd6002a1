/*
 * Adds nothing to BaseSDKConfig; it only gives that configuration its own type.
 */
package com.zomato.android.zcommons.tabbed.data

class GoogleAds : BaseSDKConfig()
