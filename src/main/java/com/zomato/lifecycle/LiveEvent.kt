package com.zomato.lifecycle

import androidx.lifecycle.Observer

/** An observer of bus events that runs [onEvent] for each event it receives. */
open class LiveEvent<T>(private val onEvent: (T) -> Unit = {}) : Observer<T> {
    override fun onChanged(value: T) = onEvent(value)
}
