/*
 * Exception whose message property returns the string passed in, which may be null.
 */
package com.zomato.android.zcommons.aerobar

class EnhancedViewPagerException(override val message: String?) : Exception(message)
