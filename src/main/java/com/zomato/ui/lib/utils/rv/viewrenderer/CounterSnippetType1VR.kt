/*
 * Renders counter snippet rows. createViewHolder builds a CounterSnippetView wired to the optional
 * interaction and uses it as both the holder's view and its data consumer. rebindView then applies
 * partial updates that arrive as a DataPayload to that same view. Any other payload type gets only
 * the base rebind.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetView

class CounterSnippetType1VR(
    private val interaction: CounterSnippetView.Interaction? = null
) : BaseViewRenderer<CounterSnippetDataType1>(
    CounterSnippetDataType1::class.java
) {

    override fun rebindView(
        item: CounterSnippetDataType1,
        holder: ViewHolder<CounterSnippetDataType1>?,
        payloads: List<Any>
    ) {
        super.rebindView(item, holder, payloads)
        // Only the first payload is examined, so any later payloads in the same update are
        // ignored.
        val payload = ListUtils2.getSafely(payloads, 0)

        when (payload) {
            is Payload2.DataPayload -> {
                payload.data?.let {
                    // The cast goes through dataConsumer, which createViewHolder sets to the
                    // CounterSnippetView. If the consumer is anything else, the cast gives null
                    // and the update is skipped.
                    val view = holder?.dataConsumer as? CounterSnippetView
                    view?.setMData(it)
                    view?.updateData(it)
                }
            }
            else -> {}
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<CounterSnippetDataType1> {
        val context = parent.context
        val view = CounterSnippetView(context).apply {
            setInteraction(interaction)
        }
        return ViewHolder(view, view)
    }

    /**
     * The sealed wrapper marks payloads meant for this renderer. DataPayload carries a full
     * replacement CounterSnippetDataType1 that is pushed into the view.
     */
    sealed class Payload2 {
        class DataPayload(val data: CounterSnippetDataType1) : Payload2()
    }

}
