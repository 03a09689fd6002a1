/*
 * Carries the same snippet content as the Gson model, but in a shape built for binding. Its texts
 * are TextData2, and bottomText is also TextData2 rather than a plain String. Most fields are
 * public so callers read them directly. It has no serialization annotations and is a plain class,
 * so two instances are equal only by reference. V3ImageTextViewRendererType12 is typed to this
 * class, which makes it the item each row binds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * Unlike the Gson model, position is a constructor parameter here, so whoever builds the item sets
 * it.
 */
class ZV3ImageTextSnippetDataType12(
    private val snippetId: String? = null,
    val title1Data: TextData2? = null,
    val subtitle1Data: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData2? = null,
    val subtitle5Data: TextData2? = null,
    val subtitle6Data: TextData2? = null,
    val image1Data: ImageData? = null,
    val image2Data: ImageData? = null,
    val rightImageData: ImageData? = null,
    val bottomText: TextData2? = null,
    override var bgColor: ColorData? = null,
    val stepperData: StepperData? = null,
    private val metadata: Any? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    private var cornerRadius: Int? = null,
    val showImageGradient: Boolean? = null,
    private var position: Int = 0,
    val imageTopLeftTag: TagData? = null,
    val ratingSnippets: List<RatingSnippetItemData>? = null,
    val ratingSnippet: RatingSnippetItemData? = null
) : InteractiveBaseSnippetData(), Identifiable, BackgroundColorable, CountProvider,
    BackgroundColorProvider, RecyclerItemData, RvHelperMarker {

    /**
     * Empty companion, which gives extension functions on the companion a receiver to attach to.
     */
    companion object {}

    fun getPosition(): Int {
        return position
    }



    /**
     * Identifiable's id is served from the private snippetId, which is not readable under its own
     * name.
     */
    override val id: String?
        get() = snippetId



    /**
     * count mirrors cornerRadius, the same as in the Gson model, and is null when no radius was
     * given.
     */
    override val count: Int?
        get() = cornerRadius

}
