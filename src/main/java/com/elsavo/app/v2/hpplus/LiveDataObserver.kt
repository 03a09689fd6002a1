package com.elsavo.app.v2.hpplus

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Adapter class for handling LiveData observations with custom equality logic.
 */
internal class LiveDataObserver<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Compares two observers based on their underlying functions.
     */
    override fun equals(other: Any?): Boolean {
        // Equality follows the wrapped function, so two wrappers around the same lambda count as
        // the same observer.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Generates a hash code based on the underlying function.
     */
    override fun hashCode(): Int {
        // Kept in line with equals so wrappers around the same function hash alike.
        return getFunctionDelegate().hashCode()
    }

    /**
     * Executes the registered function when data changes.
     */
    override fun onChanged(value: T) {
        (function)(value)
    }
}
