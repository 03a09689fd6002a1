/*
 * Declares an exception type that carries only a message string.
 */
package com.zomato.kmm.jumbo.utils

class JumboException(msg: String) : Exception(msg)
