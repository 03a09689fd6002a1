/*
 * Holds the parsed content of a text snippet: a title, two subtitles, an animated bookmark icon, a
 * click action and an optional right toggle. Gson reads each field from the JSON key named in its
 * SerializedName, and a field stays null when its key is absent. The toggle is reached through the
 * toggle-holder contract.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type21

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardSnippetData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonHolder
import java.io.Serializable

data class TextSnippetType21Data(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,

    @Expose
    @SerializedName("bookmark_icon")
    val bookmarkIconData: AnimationData? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("right_toggle_button")
    override val rightToggleButton: ToggleButtonData? = null

) : BaseSnippetData(), Serializable, RecyclerItemData, ToggleButtonHolder, ResCardSnippetData {

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and toString. It stays 0 until setPosition is called.
     */
    private var position: Int = 0

    /**
     * The id is ignored, so any id resolves to the same right toggle, or to null when none was
     * sent.
     */
    override fun getToggleButton(id: String?): ToggleButtonData? {
        return rightToggleButton
    }

    fun getPosition(): Int {
        return position
    }

    fun setPosition(position: Int) {
        this.position = position
    }
}
