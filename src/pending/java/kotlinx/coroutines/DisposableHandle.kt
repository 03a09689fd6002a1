package kotlinx.coroutines

/**
 * Handle that can be disposed.
 */
public interface DisposableHandle { public fun dispose() }
