/*
 * Wraps a plain Kotlin function as a LiveData Observer. Its equality and hash come from the
 * wrapped function, so two wrappers of the same function count as equal.
 */
package com.zomato.android.zcommons.genericlisting.view

import androidx.lifecycle.Observer
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver<T>(private val function: Function1<T, Unit>) :
    Observer<T>, FunctionAdapter {

    override fun onChanged(data: T) {
        function(data)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter matches when both delegates are equal, so a
     * wrapper built separately around the same function is treated as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
