package flow.channel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl
import kotlinx.coroutines.flow.internal.FusibleFlow

/**
 * Buffers the output of this flow using a channel with the given [capacity]
 * and [onBufferOverflow] strategy (default is [SUSPEND][BufferOverflow.SUSPEND]).
 */
public fun <T> Flow<T>.buffer(capacity: Int = Channel.BUFFERED, onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND): Flow<T> {
    // The special capacity constants are negative, so any other negative value is rejected, e.g.
    // buffer(-5) throws.
    require(capacity >= 0 || capacity == Channel.BUFFERED || capacity == Channel.CONFLATED) { "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $capacity" }
    // CONFLATED already implies dropping the oldest value, so another overflow strategy would
    // conflict.
    require(capacity != Channel.CONFLATED || onBufferOverflow == BufferOverflow.SUSPEND) {
        "CONFLATED capacity cannot be used with non-default onBufferOverflow"
    }
    // desugar CONFLATED capacity to (0, DROP_OLDEST)
    val (capacity, onBufferOverflow) = when (capacity) {
        Channel.CONFLATED -> 0 to BufferOverflow.DROP_OLDEST
        else -> capacity to onBufferOverflow
    }
    // A fusible upstream absorbs these settings into its own channel; otherwise a channel-backed
    // operator wraps this flow.
    return (this as? FusibleFlow<T>)?.fuse(capacity = capacity, onBufferOverflow = onBufferOverflow)
        ?: ChannelFlowOperatorImpl(this, capacity = capacity, onBufferOverflow = onBufferOverflow)
}

/**
 * Conflates flow emissions via buffer(CONFLATED).
 */
public fun <T> Flow<T>.conflate(): Flow<T> = buffer(Channel.CONFLATED)
