package com.zomato.commons.network

/** Marks a Retrofit method whose call RetryInterceptor may retry after an unknown host. */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CaptureMode
