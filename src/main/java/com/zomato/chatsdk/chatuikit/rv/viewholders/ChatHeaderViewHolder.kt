/*
 * Wraps a toolbar view rather than a list row. The constructor wires the back arrow and reports
 * the header view to the listener once. After that, each bind call only refills the title and
 * subtitle.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ChatHeaderData
import com.zomato.ui.atomiclib.atom.ZTextView
import java.lang.ref.WeakReference

/** A chat screen's header in its toolbar: a back arrow, the title and the subtitle. */
class ChatHeaderViewHolder(private val view: View, private val listener: ChatHeaderListener?) {

    interface ChatHeaderListener {
        fun onBackRequested()
        fun onViewReferenceChanged(key: Any?, view: WeakReference<View>?)
    }

    private val title: ZTextView = view.findViewById(IdRes.header_title)
    private val subtitle: ZTextView = view.findViewById(IdRes.header_subtitle)

    init {
        view.findViewById<View>(IdRes.header_back).setOnClickListener { listener?.onBackRequested() }
        // The key is the title's id, but the reference points to the whole header view. It is
        // wrapped in a WeakReference, so whoever keeps it does not hold the view in memory.
        listener?.onViewReferenceChanged(IdRes.header_title, WeakReference(view))
    }

    fun bind(data: ChatHeaderData) {
        title.text = data.title?.text
        subtitle.text = data.subtitle?.text
        // A null or empty subtitle is hidden with GONE, so the title stands alone; for example, a
        // subtitle of "" gives GONE.
        subtitle.visibility = if (data.subtitle?.text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
