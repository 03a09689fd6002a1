package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.chatuikit.snippets.interaction.SnippetInteractionListener
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButtonSnippetType3Data

/**
 * Listener with no-op handlers, so clicks and changes are ignored, and every new radio selection
 * is allowed.
 */
class BottomSheetInteractionProvider : SnippetInteractionListener {
    override fun onRadioButtonSnippet3ButtonClicked(item: RadioButtonSnippetType3Data?) {}
    override fun isRadioButtonSnippet3NewSelectedValueAllowed(selected: Boolean) = true
    override fun onRadioButtonSnippet3SelectedChanged(item: RadioButtonSnippetType3Data?) {}
}
