package flow.channel

/**
 * A stream of values that are delivered to a [FlowCollector].
 */
interface Flow<out T> {
    /**
     * Collects the values of this flow into [collector].
     */
    public suspend fun collect(collector: FlowCollector<T>)
}
