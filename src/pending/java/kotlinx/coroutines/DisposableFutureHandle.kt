/*
 * Adapts a Future to DisposableHandle: disposing cancels it without interrupting a running task.
 */
package kotlinx.coroutines

import java.util.concurrent.Future

private class DisposableFutureHandle(private val future: Future<*>) : DisposableHandle {
    override fun dispose() {
        future.cancel(false)
    }

    override fun toString(): String = "DisposableFutureHandle[$future]"
}
