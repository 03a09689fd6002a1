package com.zomato.android.zcommons.genericbottomsheet

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; two adapters are equal when they wrap the same function.
internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Equality by the wrapped function lets a new adapter around the same function match an
     * earlier registration of it. hashCode uses the same function.
     */
    override fun equals(other: Any?) =
        other is Observer<*> && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode() = this.getFunctionDelegate().hashCode()
    override fun onChanged(o: Any?) = function(o)
}
