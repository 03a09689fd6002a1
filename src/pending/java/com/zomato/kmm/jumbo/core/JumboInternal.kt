/*
 * Lazily builds a ClientStore from the JumboCore instance on first request and reuses it
 * afterwards; the init mode is fixed at NONE.
 */
package com.zomato.kmm.jumbo.core

import com.zomato.kmm.jumbo.core.init.ClientStore
import com.zomato.kmm.jumbo.core.init.InitMode

sealed class JumboInternal() {
    private var initialized: Boolean = false

    fun getInitMode(): InitMode = InitMode.NONE

    fun checkData(data: String) {

    }

    private var initializer: ClientStore? = null

    fun getInitializer(): ClientStore {
        // A local copy lets the null check smart-cast the mutable property.
        val storedInitializer = initializer
        if (storedInitializer != null) {
            return storedInitializer
        }
        val initializer = ClientStore(CoreProvider.create(JumboCore.get()))
        this.initializer = initializer
        return initializer
    }

    fun isInitialized() = initialized
}
