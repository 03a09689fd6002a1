/*
 * Binds V3ImageTextSnippetDataType81 items to V3ImageTextView rows in a recycler list. A full bind
 * goes through the base renderer. A partial rebind first runs the base logic and then applies each
 * payload to the existing view, so only the vote state or the toggle state is refreshed.
 * VoteTogglePayload carries an id and snippet data for vote updates and compares by value.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type81

import android.view.ViewGroup

import com.zomato.ui.atomiclib.data.togglebutton.ToggleButtonPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder

/**
 * The same interaction instance is passed to every view this renderer creates. defaultRadiusSize
 * goes to the base renderer unchanged.
 */
class V3ImageTextViewRendererType81(private val interaction: V3ImageTextInteraction, defaultRadiusSize: Int = 1)
    : BaseViewRenderer<V3ImageTextSnippetDataType81>(V3ImageTextSnippetDataType81::class.java, defaultRadiusSize) {

    /**
     * The base rebind always runs first, and the payload updates are then applied on top of its
     * result.
     */
    override fun rebindView(item: V3ImageTextSnippetDataType81, holder: ViewHolder<V3ImageTextSnippetDataType81>?, payloads: List<Any>) {
        super.rebindView(item, holder, payloads)
        // The view is updated only when the item view is a V3ImageTextView; any other view, or a
        // null holder, skips all payloads.
        val v = holder?.itemView as? V3ImageTextView
        v?.let { view ->
            payloads.forEach {
                // Payloads are applied in list order, so a later toggle payload overrides an
                // earlier one. Payloads of other types are ignored.
                when (it) {
                    is VoteTogglePayload -> {
                        view.updateVoteState(it.id, it.snippetData)
                    }
                    is ToggleButtonPayload -> view.setToggleState(it.selected)
                }
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder<V3ImageTextSnippetDataType81> =
            ViewHolder(V3ImageTextView(parent.context, interaction = interaction))

    companion object {

        // Value equality over id and snippetData lets two payloads with the same content compare
        // equal. Both fields may be null.
        class VoteTogglePayload(
                val id: String? = null,
                val snippetData: V3ImageTextSnippetDataType81? = null
        ) {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true

                if (other !is VoteTogglePayload) return false

                if (id != other.id) return false
                if (snippetData != other.snippetData) return false

                return true
            }

            override fun hashCode(): Int {
                var result = id?.hashCode() ?: 0
                result = 31 * result + (snippetData?.hashCode() ?: 0)
                return result
            }

            override fun toString(): String {
                return "VoteTogglePayload(id=$id, snippetData=$snippetData)"
            }

        }
    }
}
