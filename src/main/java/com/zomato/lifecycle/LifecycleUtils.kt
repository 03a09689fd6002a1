package com.zomato.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Observing a LiveData for as long as a lifecycle owner lives: the kits' one helper for it. Its
 * other names (observeLiveData, handleSafe and the extension forms below) hand on to [observe].
 */
object LifecycleUtils {

    /** Hands each value of [liveData] to [observer] while [owner] is at least started. */
    @JvmStatic
    fun <T> observe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {
        liveData.observe(owner, observer)
    }

    @JvmStatic
    fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) =
        observe(liveData, owner, observer)

    @JvmStatic
    fun <T> handleSafe(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) =
        observe(liveData, owner, observer)
}

fun <T> observeLiveData(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(liveData, owner, observer)

@JvmName("observeLiveDataOf")
fun <T> LiveData<T>.observeLiveData(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)

fun <T> LiveData<T>.observeData(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)

fun <T> LiveData<T>.observeSafely(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)

fun <T> LiveData<T>.observeEvent(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)

fun <T> LiveData<T>.observeValue(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)

fun <T> LiveData<T>.observeWithLifecycle(owner: LifecycleOwner, observer: Observer<T>) =
    LifecycleUtils.observe(this, owner, observer)
