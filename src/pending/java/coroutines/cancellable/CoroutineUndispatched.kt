/*
 * Starts suspend blocks on the calling thread without dispatching. Each block is invoked as a
 * Function2 that takes the continuation, so it runs at once up to its first suspension.
 * startCoroutineUndispatched reports the outcome to a completion. startUndispatchedOrReturn
 * instead returns the value, throws the failure, or returns COROUTINE_SUSPENDED.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.cancellable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.jvm.internal.probeCoroutineCreated
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.RECOVER_STACK_TRACES
import kotlinx.coroutines.internal.recoverFromStackFrame
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.internal.v
import kotlinx.coroutines.unboxState

/**
 * Runs this coroutine directly in the current thread with the completion's thread context installed.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineUndispatched(
    receiver: R, completion: Continuation<T>
) {
    // Every resume below goes through the continuation returned by probeCoroutineCreated.
    val actualCompletion = probeCoroutineCreated(completion)
    val result: Any? = try {
        val context = completion.context
        // The completion's thread context is in place only while the block runs synchronously, and
        // the finally restores it even if the block throws.
        val oldValue = updateThreadContext(context, null)
        try {
            @Suppress("UNCHECKED_CAST")
            (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        actualCompletion.resumeWith(Result.failure(e))
        // Returning here keeps the completion from being resumed a second time below.
        return
    }
    // COROUTINE_SUSPENDED means the block will resume the completion itself later; any other value
    // is delivered now.
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

/**
 * Runs the block undispatched and returns its result, or COROUTINE_SUSPENDED when it did not complete yet.
 */
public fun <T, R> v<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
    B0()
    val result: Any? = try {
        @Suppress("UNCHECKED_CAST")
        (block as Function2<R, Continuation<T>, Any?>).invoke(receiver, this)
    } catch (e: Throwable) {
        // Wrapping the exception lets a failure take the same state path as a normal result.
        CompletedExceptionally(e)
    }
    return if (result === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        // COMPLETING_WAITING_CHILDREN counts as suspended. A CompletedExceptionally state is
        // thrown, with its trace recovered against j when RECOVER_STACK_TRACES is set and j is a
        // CoroutineStackFrame. Any other state is unboxed and returned.
        when (val state = d0(result)) {
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            is CompletedExceptionally -> throw when {
                RECOVER_STACK_TRACES && j is CoroutineStackFrame -> recoverFromStackFrame(state.cause, j as CoroutineStackFrame)
                else -> state.cause
            }
            else -> state.unboxState()
        }
    }
}
