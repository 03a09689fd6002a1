/*
 * Describes a clickable type 20 snippet: a title and a right title, a background colour, and a row
 * of horizontal items that reuses the type 19 item model. Extending InteractiveBaseSnippetData
 * keeps the click action and the secondary click actions together with the display data.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.textsnippet.type19.TextSnippetType19Item

data class TextSnippetType20Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("horizontal_items") val horizontalItems: List<TextSnippetType19Item>? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, BackgroundColorable
