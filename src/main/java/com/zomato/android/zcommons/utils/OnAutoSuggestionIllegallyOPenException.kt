/*
 * Plain Exception subclass that carries only a message string.
 */
package com.zomato.android.zcommons.utils

class OnAutoSuggestionIllegallyOPenException(message: String) : Exception(message) {
}
