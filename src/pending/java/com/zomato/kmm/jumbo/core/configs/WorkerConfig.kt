/*
 * Holds worker scheduling settings read through getters: a worker type defaulting to ONE_TIME, a
 * repeat interval defaulting to 60 * 60 * 1000 = 3,600,000 ms, and a retry delay of 30,000 ms.
 */
package com.zomato.kmm.jumbo.core.configs

import com.zomato.kmm.jumbo.sync.worker.WorkerType

class WorkerConfig private constructor(
    private val workerType: WorkerType = WorkerType.ONE_TIME,
    private val repeatIntervalMillis: Long = 60 * 60 * 1000L,
    private val retryDelayMillis: Long = 30 * 1000L
) {

    companion object {



    }

    class Builder {

        private var workerType = WorkerType.ONE_TIME

        private var repeatIntervalMillis: Long = 60 * 60 * 1000L

        private var retryDelayMillis: Long = 30 * 1000L
    }

    fun getRetryDelayMillis(): Long = retryDelayMillis

    fun getRepeatIntervalMillis(): Long = repeatIntervalMillis

    fun getWorkerType(): WorkerType = workerType
}
