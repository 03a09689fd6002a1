/*
 * Wraps a Throwable as the cause of a distinct Exception subtype.
 */
package com.zomato.android.zcommons.media

class MediaPlayerANRException(cause: Throwable) : Exception(cause)
