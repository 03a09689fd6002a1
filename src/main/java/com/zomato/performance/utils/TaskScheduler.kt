package com.zomato.performance.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Runs the monitors' sampling off the main thread, every [intervalMs] until the job is cancelled.
 */
object TaskScheduler {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** With [immediate], the task runs once at once, before the first interval passes. */
    fun schedule(intervalMs: Long, immediate: Boolean, task: () -> Unit): Job = scope.launch {
        if (immediate) task()
        while (isActive) {
            delay(intervalMs)
            task()
        }
    }
}
