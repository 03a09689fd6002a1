package kotlinx.coroutines.tasks

import java.util.concurrent.Executor

/**
 * Runs each task directly on the calling thread.
 */
private object DirectExecutor : Executor {
    override fun execute(runnable: Runnable) {
        // Runs synchronously, so any exception from the task reaches the caller of execute.
        runnable.run()
    }
}
