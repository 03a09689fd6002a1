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

/**
 * All parameters have defaults, so Kotlin emits a no-argument constructor for Gson; keys missing
 * from JSON keep these defaults, e.g. isInactive stays false.
 */
data class ImageTextSnippetDataType1(
    @SerializedName("image") @Expose
    private val imageData: ImageData? = null,
    @SerializedName("title") @Expose
    private val titleData: TextData? = null,
    @SerializedName("click_action") @Expose
    private val clickAction: ActionItemData? = null,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    private var bgColor: ColorData? = null,
    @SerializedName("id") @Expose
    private val id: String? = null,
    @SerializedName("is_inactive") @Expose
    private val isInactive: Boolean = false,
    @SerializedName("tag") @Expose
    private var tagData: TagData? = null,
    @SerializedName("secondary_click_actions") @Expose
    private val secondaryClickActions: List<ActionItemData>? = null,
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
     * Declared in the body, so it is outside equals, hashCode and copy; a copy() starts again at
     * 0.
     */
    private var bottomSpacing: Int = 0
    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }
    override fun getSpanLayoutConfig(): SpanLayoutConfig? = spanLayoutConfig
    override fun getBgColor(): ColorData? = bgColor
    override fun getBottomSpacing() = bottomSpacing

    override fun getClickAction() = clickAction

    override fun getId() = id

    override fun getImageData(): ImageData? = imageData

    override fun getSecondaryClickActions(): List<ActionItemData>? = secondaryClickActions

    override fun getTagData() = tagData

    override fun getTitleData(): TextData? = titleData

    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun setBottomSpacing(bottomSpacing: Int) {
        this.bottomSpacing = bottomSpacing
    }

    /**
     * Also a body property: defaults to false and is not carried over by copy() or counted in
     * equals.
     */
    override var isInteractionEnabled: Boolean = false

    fun getCornerRadius() = cornerRadius
}
