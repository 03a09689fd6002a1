/*
 * Holds a mutable, nullable time source that stays null until assigned.
 */
package kotlinx.coroutines

internal var timeSource: AbstractTimeSource? = null
