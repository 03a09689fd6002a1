/*
 * Exception that keeps the failing Throwable as its cause, with a message that defaults to empty.
 */
package com.zomato.android.zcommons.aerobar

class AeroBarFailureException(error: Throwable, message: String? = "") :
  Exception(message, error)
