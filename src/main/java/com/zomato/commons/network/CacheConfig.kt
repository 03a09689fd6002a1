/*
 * Holds immutable cache settings with value-based equality: two configs are equal when their flag,
 * directory and size all match, and hash codes are built from the same fields.
 */
package com.zomato.commons.network

import java.io.File

class CacheConfig(
        val isCachingEnabled: Boolean = false,
        val cacheDirectory: File? = null,
        val cacheSize: Long = DEFAULT_SIZE) {

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheConfig) return false

        if (this.isCachingEnabled != other.isCachingEnabled) return false
        if (this.cacheDirectory != other.cacheDirectory) return false
        return this.cacheSize == other.cacheSize
    }


    override fun hashCode(): Int {
        var result = this.isCachingEnabled.hashCode()
        result = 31 * result + (this.cacheDirectory?.hashCode() ?: 0)
        result = 31 * result + this.cacheSize.hashCode()
        return result
    }


    override fun toString(): String {
        return "CacheConfig(isCachingEnabled=" + this.isCachingEnabled + ", cacheDirectory=" + this.cacheDirectory + ", cacheSize=" + this.cacheSize + ")"
    }

    companion object {
        /**
         * Default cache size in bytes: 10 * 1024 * 1024 = 10485760, which is 10 MiB. The L suffix
         * makes the product a Long.
         */
        private const val DEFAULT_SIZE = 10 * 1024 * 1024L
    }
}
