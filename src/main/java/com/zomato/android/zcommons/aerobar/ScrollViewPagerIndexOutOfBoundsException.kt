/*
 * Exception that wraps a caught cause with a message, used for logging touch failures in the
 * pager.
 */
package com.zomato.android.zcommons.aerobar

class ScrollViewPagerIndexOutOfBoundsException(error: Throwable, message: String = ""): Exception(message, error)
