/*
 * Runtime class annotation whose name reflection reads in place of the class's simple name.
 */
package com.zomato.performance.monitoring.models

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class MonitoringName(
    val name: String
)
