package com.zomato.commons.network

/**
 * This annotation tells the codebase whether or not to log the response body
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class LogResponseBody(val shouldLogResponseBody: Boolean = false)
