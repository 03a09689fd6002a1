/*
 * Exception that carries a message and a required non-null cause.
 */
package com.zomato.ui.atomiclib.molecules

class LottieCompositionException( message: String, cause: Throwable) : Exception(message, cause)
