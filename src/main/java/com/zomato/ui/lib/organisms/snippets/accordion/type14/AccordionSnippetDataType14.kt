/*
 * Gson model for a type-14 accordion row, with id exposed through Identifiable and BaseSnippetData
 * as its base. The header carries a left image, a title and two subtitles, a tag and a button,
 * icon configs and separators. The open-state content sits in expandedStateContainer, and the
 * mutable isExpanded records whether the row is open.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type14

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SnippetTag
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

data class AccordionSnippetDataType14(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded: Boolean? = false,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle2_tag") @Expose val subtitle2Tag: TagData? = null,
    @SerializedName("left_button") @Expose val subtitle2Button: ButtonData? = null,
    @SerializedName("title_icon_config") @Expose val titleIconConfig: IconConfig? = null,
    @SerializedName("title_end_icon_config") @Expose val titleEndIconConfig: IconConfig? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("bottom_separator") @Expose val bottomSeparator: SnippetConfigSeparator? = null,
    @SerializedName("vertical_subtitles_separator") @Expose val verticalSubtitleSeparator: SnippetConfigSeparator? = null,
    @SerializedName("expanded_state") @Expose val expandedStateContainer: ExpandedStateContainer? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData? = LayoutConfigData(),
    @Expose @SerializedName("border_color") var borderColor: ColorData? = null,
): BaseSnippetData(), RecyclerItemData, BackgroundColorable, SpacingProvider, Identifiable, SnippetTag {
    // Returns true for every instance, whatever the data holds.
    fun disableClickTracking(): Boolean = true
}
