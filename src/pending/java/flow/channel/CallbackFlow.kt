package flow.channel

import kotlinx.coroutines.channels.ProducerScope

/**
 * Creates a [Flow] whose elements are sent from the given [block] into its [ProducerScope].
 * Use this builder to convert an existing callback-based API to a flow.
 */
public fun <T> callbackFlow(
    block: suspend ProducerScope<T>.() -> Unit
): Flow<T> = CallbackFlowBuilder(block)
