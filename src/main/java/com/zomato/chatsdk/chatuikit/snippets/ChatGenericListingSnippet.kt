/*
 * A vertical LinearLayout holding one RecyclerView, built in init with a vertical
 * LinearLayoutManager and a UniversalAdapter. That adapter's renderers come from AdapterFactory.
 * setData swaps the adapter's items and then paints a rounded background behind the whole card.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.chatsdk.chatuikit.helpers.AdapterFactory
import com.zomato.chatsdk.chatuikit.snippets.data.ChatGenericListingSnippetData
import com.zomato.chatsdk.chatuikit.snippets.interaction.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9Interaction
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextInteraction

/**
 * A card of the generic listing: its snippets one under another on the card's background, each
 * shown by the chat's renderers; their taps go to the listener.
 */
class ChatGenericListingSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
    private val listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataConsumer<ChatGenericListingSnippetData> {

    /** Taps of the card's snippets. */
    interface Listener : V2ImageTextInteraction, V2ImageTextType9Interaction, ChatTextSnippetType3Listener

    /**
     * The listener is passed twice. The first time it goes through a safe cast to
     * SnippetInteractionListener, which gives null when it does not implement that interface. The
     * second time it is passed as itself.
     */
    private val adapter = UniversalAdapter(AdapterFactory.getSnippetRenderers(listener as? SnippetInteractionListener, listener))

    init {
        orientation = VERTICAL
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        // The list's height wraps its content, so the card grows with the number of snippets.
        addView(list, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setData(data: ChatGenericListingSnippetData?) {
        // Null data leaves the items and background from the previous bind in place.
        data ?: return
        adapter.setItems(data.getSnippets().orEmpty())
        // The snippet's own background colour wins over bgColor. If neither resolves to a colour,
        // the background is left unchanged.
        val color = ViewUtils2.getColor(context, data.getSnippetBgColor() ?: data.bgColor)
        // Only the top-left radius is read, in dp, and a missing radius becomes 0. For example, 8
        // at density 2.0 gives 16 px.
        val radius = data.getSnippetCornerRadiusData()?.topLeftRadius ?: 0f
        if (color != null) ViewUtils2.setRoundedBackground(this, color, radius * resources.displayMetrics.density)
    }
}
