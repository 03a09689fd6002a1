/*
 * Plain, annotation-free holder for the same kind of snippet. It uses TextData2 and ZStepperData
 * instead of the Gson type's text and stepper classes, makes most fields public and adds
 * DataSerializable. Unlike the Gson type, count is its own constructor value. The corner radius is
 * private and can only be replaced through setCornerRadius, so the two values change
 * independently.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider

/**
 * This is an open class and not a data class, so no equals, hashCode or copy is generated here.
 * metadata is open and can be overridden by subclasses.
 */
open class ZV3ImageTextSnippetDataType57(
    val imageData: ImageData? = null,
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val tagData: TagData? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData2? = null,
    val subtitle5Data: TextData2? = null,
    val imageDataList: List<ImageData>? = null,
    private var cornerRadius: Int? = null,
    val subtitle6Data: TextData2? = null,
    val rightImageData: ImageData? = null,
    val image1: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val cardBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    val bottomSeparator: SnippetConfigSeparatorType? = null,
    val stepperData: ZStepperData? = null,
    val quantity: Int = 0,
    open val metadata: Any? = null,
    override val id: String? = null,
    override val count: Int? = null,
    val shareButton: Any? = null,
    val rightToggleButton: ToggleButtonData? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    CountProvider,
    BackgroundColorProvider,
    ToggleButtonDataProvider,
    Identifiable,
    DataSerializable {
    /**
     * Declared outside the constructor, so callers set it after construction. It starts at 0.
     */
    var position: Int = 0

    /**
     * Replaces the private corner radius in place. count is a separate constructor value, so
     * setting a radius of 8 leaves count as it was. A null argument clears the radius.
     */
    fun setCornerRadius(cornerRadius: Int?) {
        this.cornerRadius = cornerRadius
    }

    /**
     * The empty companion gives ZV3ImageTextSnippetDataType57.Companion a receiver, so extension
     * functions can be declared on it.
     */
    companion object
}
