/*
 * Wraps a one-argument function as a LiveData Observer and passes each changed value straight to
 * it. Equality and hash code come from the wrapped function, so two wrappers around the same
 * function compare equal and hash alike.
 */
package com.elsavo.app.v2.listing

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionDelegateObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {

    /**
     * Any Observer that is also a FunctionAdapter can match, not only this class.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
