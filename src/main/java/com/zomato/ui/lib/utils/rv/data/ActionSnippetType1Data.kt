package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * Every field is private. Only spacing, background colour and click action can be read here,
 * through the implemented interfaces.
 */
data class ActionSnippetType1Data(
    @Expose
    @SerializedName("image") private val image: ImageData? = null,
    @Expose
    @SerializedName("title") private val title: TextData? = null,
    @Expose
    @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose
    @SerializedName("right_icon") private val rightIcon: IconData? = null,
    @Expose
    @SerializedName("click_action") override var clickAction: ActionItemData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") private var borderColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, SpacingProvider, BackgroundColorable, ClickActionProvider {
    /**
     * Returns the spacing configuration of this snippet.
     */

    /**
     * Returns the background color data of this snippet.
     * */

    /**
     * Sets the background color for the object to the specified color.
     *
     * @param color Color data to be set as the background color.
     */

    /**
     * Returns the click action data of the object
     * */

}
