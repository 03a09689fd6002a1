/*
 * Describes an image-and-text snippet that Gson fills from JSON, with each annotated field read
 * from the key named in its SerializedName. The spanLayoutConfig and bgColor fields have no
 * annotation, so they are not read from JSON and keep their defaults unless code sets them. The
 * isInactive and cornerRadius fields are private, and only cornerRadius has an accessor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SecondaryActionsHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelperData

data class ImageTextSnippetDataType1(
    @SerializedName("image") @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title") @Expose
    override val titleData: TextData? = null,
    @SerializedName("click_action") @Expose
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("id") @Expose
    override val id: String? = null,
    @SerializedName("is_inactive") @Expose
    private val isInactive: Boolean = false,
    @SerializedName("tag") @Expose
    override var tagData: TagData? = null,
    @SerializedName("secondary_click_actions") @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("corner_radius") @Expose
    private val cornerRadius: Int? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    ContentHolder,
    TitleProvider,
    SpanSizeProvider,
    Identifiable,
    SecondaryActionsHolder,
    SnippetHelperData {

    /**
     * Because this field is declared in the class body and not the constructor, the generated
     * equals, hashCode, copy and toString ignore it. Two items that differ only here compare
     * equal, and copy() resets it to 0.
     */
    override var bottomSpacing: Int = 0

    /**
     * Like bottomSpacing, this field is outside the data-class members and starts as false on
     * every instance, including copies.
     */
    override var isInteractionEnabled: Boolean = false

    /**
     * Returns the corner_radius value exactly as parsed, or null when the key was absent.
     */
    fun getCornerRadius() = cornerRadius
}
