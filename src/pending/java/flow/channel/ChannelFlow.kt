/*
 * Turns a producer block into a ChannelFlow: collectTo runs the block on the given producer scope
 * and returns when the block does. create throws AbstractMethodError here, so fusion that rebuilds
 * the flow works only in a subclass that overrides it, as CallbackFlowBuilder does.
 */
package flow.channel

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlin.coroutines.CoroutineContext

internal open class BlockChannelFlow<T>(
    private val block: suspend ProducerScope<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    override fun create(context: CoroutineContext, capacity: Int, onBufferOverflow: BufferOverflow): ChannelFlow<T> =
        throw AbstractMethodError()

    override suspend fun collectTo(scope: ProducerScope<T>) = block(scope)

    /**
     * Prefixes the block's own text to ChannelFlow's description.
     */
    override fun toString(): String = "block[$block] -> ${super.toString()}"
}
