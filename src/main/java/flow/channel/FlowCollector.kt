package flow.channel

/**
 * A generic collector of [Flow] values.
 */
public fun interface FlowCollector<in T> {
    /**
     * Collects the value emitted by the upstream flow.
     */
    public suspend fun emit(value: T)
}
