/*
 * Builds the renderer lists for the chat's lists, with three factories. One covers the chat
 * window's rows, one covers the action input sheet's rows, and one covers the snippets inside
 * listings. Each list pairs a data class with the view that shows it. Anonymous BaseViewRenderers
 * cover the types that have no renderer class of their own: the pagination loader,
 * RadioButton3Data, V2ImageTextSnippetDataType9 and SeparatorWithTextData.
 */
package com.zomato.chatsdk.chatuikit.helpers

import android.view.ViewGroup
import android.widget.ProgressBar
import com.zomato.chatsdk.activities.helpers.BottomSheetInteractionProvider
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatMultiItemSelectionSnippetVR
import com.zomato.ui.atomiclib.atom.ZRadioButton
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data
import com.zomato.ui.atomiclib.utils.rv.helper.DataConsumer
import androidx.fragment.app.Fragment
import com.zomato.chatsdk.chatuikit.data.PaginationLoader
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatItemVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatSectionHeaderVR
import com.zomato.chatsdk.chatuikit.rv.renderers.EmptySnippetVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ImageBubbleVR
import com.zomato.chatsdk.chatuikit.rv.renderers.SeparatorMessageVR
import com.zomato.chatsdk.chatuikit.rv.renderers.TypingBubbleVR
import com.zomato.chatsdk.chatuikit.snippets.interaction.ChatWindowInteraction
import com.zomato.ui.atomiclib.utils.LifecycleAware
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatGenericListingSnippetVR
import com.zomato.chatsdk.chatuikit.rv.renderers.ChatTextSnippetType3VR
import com.zomato.chatsdk.chatuikit.snippets.ChatGenericListingSnippet
import com.zomato.chatsdk.chatuikit.snippets.interaction.SnippetInteractionListener
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseViewRenderer
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewHolder
import com.zomato.ui.lib.organisms.separator.textseparator.SeparatorWithTextData
import com.zomato.ui.lib.organisms.separator.textseparator.ZSeparatorWithText
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextSnippetDataType9
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9.V2ImageTextType9View
import com.zomato.ui.lib.utils.rv.viewrenderer.V2ImageTextViewRendererType37

/**
 * The renderers of the snippets that the chat's listings show; their taps go to the interaction,
 * else to the listing's listener.
 */
object AdapterFactory {
    /**
     * The renderers of the chat window's rows: text bubbles (a failed one's tap goes to the
     * interaction), image bubbles, the typing bubble, day titles, separators, empty spacer rows
     * and the loader of older messages.
     */
    fun createRenderers(
        interaction: ChatWindowInteraction,
        lifecycleOwner: Fragment,
        pluginInteraction: LifecycleAware?
    ): List<Any> = listOf(
        ChatItemVR(interaction),
        ImageBubbleVR(),
        TypingBubbleVR(),
        ChatSectionHeaderVR(),
        SeparatorMessageVR(),
        EmptySnippetVR(),
        object : BaseViewRenderer<PaginationLoader>(PaginationLoader::class.java) {
            // The loader row is only a ProgressBar, and no data consumer is given, since it shows
            // nothing from its PaginationLoader.
            override fun createViewHolder(parent: ViewGroup): ViewHolder<PaginationLoader> =
                ViewHolder(ProgressBar(parent.context), null)
        }
    )

    /**
     * The renderers of the action input sheet's rows: item selections, whose steps go to the
     * provider, and radio rows, whose pick (where the provider allows it) goes to the provider.
     */
    fun createRenderers(provider: BottomSheetInteractionProvider): ArrayList<Any> = arrayListOf(
        ChatMultiItemSelectionSnippetVR(provider),
        object : BaseViewRenderer<RadioButton3Data>(RadioButton3Data::class.java) {
            // Each holder has its own radio button and its own item variable. The click listener
            // reads item, which setData replaces on each bind, so a recycled view acts on the row
            // it shows now.
            override fun createViewHolder(parent: ViewGroup): ViewHolder<RadioButton3Data> {
                val radioButton = ZRadioButton(parent.context)
                // item is null until the first setData, and a click before that passes null to the
                // provider.
                var item: RadioButton3Data? = null
                radioButton.setOnClickListener {
                    // When the provider allows the pick, the checked state is left as the click
                    // set it, and isDefaultSelected is not changed here.
                    if (provider.isRadioButtonSnippet3NewSelectedValueAllowed(true)) {
                        provider.onRadioButtonSnippet3SelectedChanged(item)
                    } else {
                        // When the pick is refused, the check goes back to the item's default
                        // selection.
                        radioButton.isChecked = item?.isDefaultSelected == true
                    }
                }
                return ViewHolder(radioButton, object : DataConsumer<RadioButton3Data> {
                    // For null data the text is null and the button is unchecked.
                    override fun setData(data: RadioButton3Data?) {
                        item = data
                        radioButton.text = data?.titleData?.text
                        radioButton.isChecked = data?.isDefaultSelected == true
                    }
                })
            }
        }
    )

    /**
     * Builds the renderers for the snippets shown inside chat listings. All of them except the
     * separator get the same listener.
     */
    fun getSnippetRenderers(
        interaction: SnippetInteractionListener?,
        listingListener: ChatGenericListingSnippet.Listener?
    ): List<Any> {
        // interaction wins when both are given, and listingListener is used only when interaction
        // is null. With both null, the renderers get a null listener.
        val listener = interaction ?: listingListener
        return listOf(
            ChatGenericListingSnippetVR(listener),
            ChatTextSnippetType3VR(listener),
            V2ImageTextViewRendererType37(listener),
            object : BaseViewRenderer<V2ImageTextSnippetDataType9>(V2ImageTextSnippetDataType9::class.java) {
                // The image-text view is built with the same chosen listener, so its taps go where
                // the other snippets' taps go.
                override fun createViewHolder(parent: ViewGroup): ViewHolder<V2ImageTextSnippetDataType9> =
                    ViewHolder(V2ImageTextType9View(parent.context, interaction = listener))
            },
            object : BaseViewRenderer<SeparatorWithTextData>(SeparatorWithTextData::class.java) {
                // Separators are built without a listener.
                override fun createViewHolder(parent: ViewGroup): ViewHolder<SeparatorWithTextData> =
                    ViewHolder(ZSeparatorWithText(parent.context))
            }
        )
    }
}
