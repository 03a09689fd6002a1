/*
 * Marks an activity class whose runtime-readable reportJank flag decides whether its frames get
 * tracked.
 */
package com.zomato.performance.monitoring.fps

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class JankMonitored(val reportJank: Boolean)
