@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines.cancellable

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Starts this coroutine through its intercepted continuation, resuming it in a cancellable way.
 * A failure while starting is passed to the completion.
 */
internal fun <R, T> (suspend (R) -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion)
            .intercepted()
            .resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // A failure while creating or starting the coroutine goes to the completion, not to the
        // caller.
        completion.resumeWith(Result.failure(e))
    }
}

/**
 * Resume the suspended coroutine
 */
fun Continuation<Unit>.resumeUnit(completion: Continuation<*>) {
    try {
        // Resumes through the intercepted continuation with cancellation honored. If this throws,
        // the completion fails instead.
        intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
