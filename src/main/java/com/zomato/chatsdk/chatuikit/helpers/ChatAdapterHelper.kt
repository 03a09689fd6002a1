package com.zomato.chatsdk.chatuikit.helpers

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.lang.ref.WeakReference

/** Reads the chat window's items for its decorations, without keeping its context alive. */
class ChatAdapterHelper(
    private val contextRef: WeakReference<Context>,
    private val adapter: UniversalAdapter?
) {
    fun getContext(): Context? = contextRef.get()

    /** The item at [position], or null where there is none. */
    fun getItem(position: Int): RecyclerItemData? =
        if (position in 0 until (adapter?.itemCount ?: 0)) adapter?.getItem(position) else null
}
