/*
 * Gson model for one row of a type-13 accordion: the header shows an icon, title, background
 * colour and corner radii, and expandedContent holds what appears when the row is open. isExpanded
 * is a var, so the open state can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

data class AccordionSnippetDataType13 (
    @SerializedName("icon") @Expose val iconData: IconData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("is_expanded") @Expose var isExpanded:Boolean? = null,
    @SerializedName("expanded_content") @Expose val expandedContent:AccordionSnippetDataType13ExpandData? = null,
    @SerializedName("top_radius") @Expose override var topRadius: Float? = null,
    @SerializedName("bottom_radius") @Expose override var bottomRadius: Float? = null,
): BackgroundColorable, RecyclerItemData, TitleProvider, RvInteractiveItem, SpacingProvider {
    /**
     * Declared in the body with no Gson annotations, so it is set only in code and left out of
     * equals, hashCode, copy and toString.
     */
    override var spacingConfiguration: SpacingConfiguration? = null
}
