/*
 * Creates a new AsyncLayoutInflater bound to the given context on every createInflater call.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.view.LayoutInflater.Factory2
import androidx.asynclayoutinflater.view.AsyncLayoutInflater

class AsyncLayoutInflaterFactory(
    factory2: Factory2? = null,
) {
    fun createInflater(context: Context) =
        AsyncLayoutInflater(context)
}
