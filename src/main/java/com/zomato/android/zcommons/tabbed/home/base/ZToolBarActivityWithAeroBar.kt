package com.zomato.android.zcommons.tabbed.home.base

/**
 * A toolbar screen that would also show the app's aero bar; the aero bar's pieces wait (see the
 * README), so it is the toolbar screen alone.
 */
open class ZToolBarActivityWithAeroBar : ZToolBarActivity()
