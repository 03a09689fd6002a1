package com.zomato.chatsdk.chatuikit.snippets.interaction

import android.view.View
import com.zomato.chatsdk.chatuikit.snippets.ChatGenericListingSnippet
import com.zomato.chatsdk.chatuikit.snippets.data.ChatTextSnippetType3Data
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type79.V2ImageTextSnippetType79Data
import java.lang.ref.WeakReference

/**
 * The taps and views of the snippets that a chat listing shows.
 */
interface SnippetInteractionListener : ChatGenericListingSnippet.Listener {
    fun onItemViewed(data: Any?, viewRef: WeakReference<View>?)
    fun onActionItemClicked(actionItemData: ActionItemData, fallBackToIdentification: Boolean)
    fun onV2ImageTextSnippetType79Clicked(data: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79TimerEnd()
    fun onV2ImageTextSnippetType79TimerTick(id: String, timerValue: Long, timerString: String?)
    fun onV2ImageTextSnippetType79IncrementFail(oldData: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79StepperIncrement(oldData: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79StepperDecrement(oldData: V2ImageTextSnippetType79Data?)
    fun onV2ImageTextSnippetType79RightButtonClicked(oldData: V2ImageTextSnippetType79Data?)

    /** A text snippet's tap hands on its click action. */
    override fun onChatTextSnippetType3Clicked(data: ChatTextSnippetType3Data?) {
        data?.clickAction?.let { onActionItemClicked(it, false) }
    }
}
