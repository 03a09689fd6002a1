package com.zomato.android.zcommons.baseClasses

/**
 * Provides instances of a requested class
 */
interface DependencyProvider {
    /**
     * The base fragments forward this up to the parent fragment or context.
     */
    fun <T> get(clazz: Class<T>) : T
}
