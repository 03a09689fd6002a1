package com.zomato.ui.atomiclib.utils.rv.helper

/**
 * A view that shows one item of type T; a ViewHolder hands each bound item to it.
 */
interface DataBindable<T> : DataConsumer<T>
