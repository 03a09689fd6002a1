package com.zomato.commons.polling

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.zomato.chatsdk.chatcorekit.init.ChatSdkInitializationException
import com.zomato.commons.network.NetworkConfigHolder
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * A Polling architecture that is conscious of LifecycleOwner and stops
 * polling if the same is destroyed or is deemed to be not in a CREATED
 * [Lifecycle.State] at the point of the polling iteration.
 */
abstract class LifecycleAwarePoller<T> {

    companion object {
        // Smallest delay in milliseconds allowed between two polls
        private const val POLLING_MIN_DELAY_MILLIS = 300L
    }

    private var listener: PollerListener<T>? = null

    private var timer: Timer? = null

    private var lifecycleOwner: LifecycleOwner? = null

    private val job = SupervisorJob()

    private val scope = CoroutineScope(Dispatchers.IO + job)

    private val observer = LifecycleStopObserver()

    /**
     * This function is here if the poller needs to stop before
     * the owner is destroyed.
     */
    fun stop() {
        stopPolling()
    }

    /**
     * What actual work is to be done in each polling iteration
     */
    @Throws(ChatSdkInitializationException::class)
    protected abstract suspend fun doWork(): T?

    /**
     * The delay to setup the next poll if the [shouldContinuePolling] returns true
     */
    protected abstract fun getPollingDelay(result: T): Long?

    /**
     * Should this poller continue it's job?
     */
    protected abstract fun shouldContinuePolling(result: T): Boolean

    /**
     * This will be called if the [LifecycleOwner] provided is not in a [Lifecycle.State.CREATED]
     * state during a polling iteration.
     *
     * If you override this method, make sure to call `super.onLifecycleStateInvalid(state)`
     * for the poller to stop otherwise it'll keep on polling after receiving the error.
     */
    open fun onLifecycleStateInvalid(state: Lifecycle.State?) {
        NetworkConfigHolder.getCommunicator()?.logException(
            PollerInternalException.LifecycleCheckFailure(
                state
            )
        )

        stopPolling()
    }

    /**
     * This function is here if you need to perform something before the next poll.
     */
    protected open fun onBeforeNextPoll(result: T) {

    }

    private suspend fun checkForPolling(result: T) {
        // Every decision and callback for a result runs on the main thread.
        withContext(Dispatchers.Main) {
            // The listener gets a result only once, when polling ends. Results in between go only
            // to onBeforeNextPoll.
            if (!shouldContinuePolling(result)) {
                listener?.onResult(result)
                stopPolling()

                return@withContext
            }

            if (!isOwnerCreated()) {
                onLifecycleStateInvalid(lifecycleOwner?.lifecycle?.currentState)
                return@withContext
            }

            // A null delay becomes -1 so it takes the invalid-delay branch and ends polling with a
            // failure.
            val delay = getPollingDelay(result) ?: -1L

            if (delay <= 0) {
                stopWithFailure(PollerInternalException.IntervalDelayInvalidException(delay))

            } else {
                onBeforeNextPoll(result)

                // Short delays are raised to the minimum, e.g. 100 becomes 300 and 500 stays 500.
                val adjustedDelay = if (delay < POLLING_MIN_DELAY_MILLIS)
                    POLLING_MIN_DELAY_MILLIS
                else delay

                scheduleTimer(adjustedDelay)
            }
        }
    }

    /**
     * Starts polling. The [owner] may be left out
     * if you don't have Lifecycle aware architecture.
     */
    fun explicitStart(
        owner: LifecycleOwner? = null,
        pollerListener: PollerListener<T>,
        delay: Long = 0L
    ) {
        this.listener = pollerListener
        lifecycleOwner = owner

        // Lifecycle observers must be added on the main thread, so adding this one is posted
        // there.
        runBlocking {
            scope.launch(Dispatchers.Main) {
                lifecycleOwner?.lifecycle?.addObserver(observer)
            }
        }

        // A fresh Timer for this run. stopPolling nulls it, so any schedule after a stop does
        // nothing.
        timer = Timer()

        // We have configured the polling, set it rolling!
        scheduleTimer(delay)
    }

    private fun fetchData() {
        scope.launch {
            try {
                val result = doWork()

                if (result != null) {
                    checkForPolling(result)

                } else {
                    stopWithFailure(PollerInternalException.NullWorkResult())
                }

            } catch (e: Exception) {
                stopWithFailure(e)
            }
        }
    }

    private suspend fun notifyListener(action: () -> Unit) {
        withContext(Dispatchers.Main) {
            action()
        }
    }

    /**
     * Can be used to check if the lifecycle state is >= [Lifecycle.State.CREATED]
     */
    private fun isOwnerCreated(): Boolean {
        // With no owner there is nothing to check, so polling is always allowed.
        if (lifecycleOwner == null) return true
        return lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.CREATED) == true
    }

    private fun scheduleTimer(delay: Long) {
        // The Timer fires on its own thread. fetchData moves the work onto the IO scope.
        timer?.schedule(object : TimerTask() {
            override fun run() {
                fetchData()
            }
        }, delay)
    }

    private fun stopPolling() {
        val owner = lifecycleOwner
        CoroutineScope(Dispatchers.Main).launch {
            owner?.lifecycle?.removeObserver(observer)
        }

        lifecycleOwner = null
        listener = null

        // Cancelling the Timer drops any poll that is scheduled but has not fired yet.
        timer?.cancel()
        timer = null

        // This also cancels a doWork in progress. The scope itself stays usable for a later
        // start.
        if (job.isActive) {
            job.cancelChildren()
        }
    }

    private suspend fun stopWithFailure(e: Exception) {
        // Cancellation comes from stopping, so it is kept from the global error listener. The
        // poller's own listener still gets it if it is still set.
        if (e !is CancellationException)
            NetworkConfigHolder.getCommunicator()?.logException(e)

        notifyListener { listener?.onError(e) }
        stopPolling()
    }

    private inner class LifecycleStopObserver : LifecycleObserver {

        /**
         * The owner being destroyed ends polling without any call to the listener.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroyed() {
            stopPolling()
        }
    }

    class PollerInternalException {
        class LifecycleCheckFailure(state: Lifecycle.State?) : Exception(
            "The lifecycle state check must at-least be Lifecycle.State.CREATED. Lifecycle state provided -> " +
                    "$state"
        )

        class IntervalDelayInvalidException(delay: Long) : Exception(
            "Polling interval delay cannot be smaller or equal to zero. " +
                    "Interval provided -> $delay"
        )

        class NullWorkResult : Exception("The result of the polling task cannot be null")
    }

    /**
     * The listener to be attached to the poller to receive the result of the task.
     */
    interface PollerListener<T> {
        fun onResult(result: T)
        fun onError(error: Exception)
    }
}
