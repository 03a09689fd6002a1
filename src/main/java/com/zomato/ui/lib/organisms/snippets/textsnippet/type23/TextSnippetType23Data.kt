/*
 * Models a titled group of radio buttons with an id, a padding config and a mutable background
 * color, and remembers which option is selected.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.radiobutton.RadioButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.SnippetPaddingConfigData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

data class TextSnippetType23Data(
    @Expose
    @SerializedName("id")
    val id: String? = null,

    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("radio_buttons")
    val radioButtons: List<RadioButtonData>? = null,

    @Expose
    @SerializedName("snippet_padding_config")
    val snippetPaddingConfig: SnippetPaddingConfigData? = null,

    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    private var selectedId: String? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {

    /**
     * selectedId is a private constructor property, so it counts in equals, hashCode and copy.
     * Calling this setter changes the object's equality and hash, which affects list diffing or
     * hashed collections holding it.
     */
    fun setSelectedId(id: String?) {
        selectedId = id
    }
}
