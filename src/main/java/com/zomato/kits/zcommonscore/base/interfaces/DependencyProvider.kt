package com.zomato.kits.zcommonscore.base.interfaces

/**
 * Provides instances of a requested class to the fragments it hosts.
 */
interface DependencyProvider {
    fun <T> get(clazz: Class<T>): T?

    /** A tagged lookup: no provider answers one unless it overrides this. */
    fun <T> get(clazz: Class<T>, tag: Any?): T? = null
}
