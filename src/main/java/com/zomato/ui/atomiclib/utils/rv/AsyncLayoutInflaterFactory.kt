package com.zomato.ui.atomiclib.utils.rv

import android.content.Context
import android.view.LayoutInflater.Factory2 as a_2
import androidx.asynclayoutinflater.view.AsyncLayoutInflater as c_2

class AsyncLayoutInflaterFactory(
    factory2: a_2? = null,
) {
    /**
     * Builds a new inflater on every call; nothing is cached.
     */
    fun createInflater(context: Context) =
        c_2(context)
}
