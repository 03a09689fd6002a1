package com.zomato.ui.lib.organisms.snippets.textfield.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.organisms.snippets.inforail.type4.InfoRailType4Data

/**
 * A text field snippet with the info rail items under the field; a form sends what was typed under the snippet's id.
 */
class TextFieldType5Data(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("text_field") val textField: TextFieldData? = null,
    @Expose @SerializedName("items") val items: List<InfoRailType4Data>? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : BaseSnippetData(), RvItemData, RvHelperMarker, Identifiable

/** The snippet's data as the form finds it among a list's items. */
typealias TextFieldType5Snippet = TextFieldType5Data
