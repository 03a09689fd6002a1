/*
 * Renders TimerSnippetDataType7 items in a recycler list with TimerSnippetType7View and resets a
 * view's countdown when a partial rebind carries a countdown payload.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type7

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.timer.baseData.TimerBaseData

class TimerSnippetType7VR() : BaseViewRenderer<TimerSnippetDataType7>(TimerSnippetDataType7::class.java) {
    override fun rebindView(
        item: TimerSnippetDataType7,
        holder: ViewHolder<TimerSnippetDataType7>?,
        payloads: List<Any>,
    ) {
        super.rebindView(item, holder, payloads)
        // Each CountdownPayload resets the countdown once; other payloads are ignored, as is any
        // holder whose view is not a TimerSnippetType7View.
        for (payload in payloads) {
            (holder?.itemView as? TimerSnippetType7View)?.apply {
                if (payload is TimerBaseData.CountdownPayload) resetCountdown()
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<TimerSnippetDataType7> {
        val context = parent.context
        val snippet = TimerSnippetType7View(context)
        // The same view is passed in both holder roles.
        return ViewHolder(snippet, snippet)
    }
}
