package flow.channel

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.cancelConsumed

/**
 * Emits all the elements received from the given [channel] into this collector
 * and cancels the channel when emitting ends, whether successfully or exceptionally.
 */
public suspend fun <T> FlowCollector<T>.emitAll(channel: ReceiveChannel<T>) =
    emitAllImpl(channel, consume = true)

private suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    var cause: Throwable? = null
    try {
        for (element in channel) emit(element)
    } catch (e: Throwable) {
        cause = e
        throw e
    } finally {
        if (consume) channel.cancelConsumed(cause)
    }
}
