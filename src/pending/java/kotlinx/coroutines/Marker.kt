package kotlinx.coroutines

/**
 * Marker interface without members.
 */
internal interface Marker
