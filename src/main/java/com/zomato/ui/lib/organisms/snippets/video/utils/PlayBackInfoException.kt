/*
 * Exception that always pairs a message with a non-null underlying cause, extending the standard
 * Exception.
 */
package com.zomato.ui.lib.organisms.snippets.video.utils

class PlayBackInfoException(message: String, cause: Throwable) : Exception(message, cause)
