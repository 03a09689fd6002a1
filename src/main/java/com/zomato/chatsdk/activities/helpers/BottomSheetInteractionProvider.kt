package com.zomato.chatsdk.activities.helpers

import com.zomato.chatsdk.chatuikit.data.ActionData
import com.zomato.chatsdk.chatuikit.snippets.ChatMultiItemSelectionSnippet
import com.zomato.ui.atomiclib.data.radiobutton.type3.RadioButton3Data as RadioButtonSnippetType3Data

/**
 * The action input sheet's row callbacks: an item's quantity stepped up or down (with its own
 * token, its section's id and its snippet's id), a refused step's message, and the radio rows'
 * taps. The radio handlers do nothing by default, so clicks and changes are ignored, and every
 * new radio selection is allowed.
 */
interface BottomSheetInteractionProvider : ChatMultiItemSelectionSnippet.Listener {
    override fun onShowMessage(data: ActionData)
    override fun onQuantityIncrease(data: ActionData, uniqueToken: String?, itemId: String?, itemDataId: String?)
    override fun onQuantityDecrease(data: ActionData, uniqueToken: String?, itemId: String?, itemDataId: String?)

    fun onRadioButtonSnippet3ButtonClicked(item: RadioButtonSnippetType3Data?) {}
    fun isRadioButtonSnippet3NewSelectedValueAllowed(selected: Boolean) = true
    fun onRadioButtonSnippet3SelectedChanged(item: RadioButtonSnippetType3Data?) {}
}
