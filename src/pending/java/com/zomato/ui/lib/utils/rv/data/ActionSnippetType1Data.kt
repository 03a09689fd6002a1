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
    @SerializedName("click_action") private var clickAction: ActionItemData? = null,
    private val spacingConfiguration: SpacingConfiguration? = null,
    @Expose
    @SerializedName("bg_color") private var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color") private var borderColor: ColorData? = null
) : BaseSnippetData(), RecyclerItemData, SpacingProvider, BackgroundColorable, ClickActionProvider {

    /**
     * Returns the spacing configuration of this snippet.
     */
    override fun getSpacingConfiguration(): SpacingConfiguration? = spacingConfiguration

    /**
     * Returns the background color data of this snippet.
     * */
    override fun getBgColor(): ColorData? {
        return bgColor
    }

    /**
     * Sets the background color for the object to the specified color.
     *
     * @param color Color data to be set as the background color.
     */
    override fun setBgColor(color: ColorData?) {
        // This can replace the colour that came from the payload, because bgColor is a var.
        this.bgColor = color
    }

    /**
     * Returns the click action data of the object
     * */
    override fun getClickAction(): ActionItemData? {
        return clickAction
    }
}
