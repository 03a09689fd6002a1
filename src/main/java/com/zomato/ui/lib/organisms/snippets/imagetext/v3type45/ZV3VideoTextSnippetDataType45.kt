/*
 * Holds the display data for one snippet: nullable text, image, tag, stepper, rating and action
 * fields, plus mutable fields such as quantity, animation state, position and toggle state that
 * can change after construction. The class exposes these through several snippet and recycler
 * interfaces, and its count value comes from the private corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.media.Media
import com.zomato.ui.lib.organisms.snippets.rescards.RescardSnippetData

/**
 * Only constructor parameters take part in the generated equals, hashCode and copy. Position
 * starts at Int.MIN_VALUE, which no non-negative index can equal.
 */
data class ZV3VideoTextSnippetDataType45(
    override val id: String? = null,
    val metadata: Any? = null,
    val titleData: TextData? = null,
    val subtitle1Data: TextData? = null,
    val subtitle2Data: TextData? = null,
    val subtitle3Data: TextData? = null,
    val subtitle4Data: TextData? = null,
    val subtitle5Data: TextData? = null,
    val imageData: ImageData? = null,
    val image1Data: ImageData? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,
    var quantity: Int = 0,
    private var cornerRadius: Int? = null,
    var rightToggleButton: ToggleButtonData? = null,
    var currentAnimationState: Int = 0,
    var position: Int = Int.MIN_VALUE,
    val topTagData: TagData? = null,
    val topLeftTagData: TagData? = null,
    val subtitle5Image: ImageData? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, RescardSnippetData, BackgroundColorProvider, CountProvider, DataSerializable {
    /**
     * Media, the spannable text and bgColor are declared in the body, so equal-looking instances
     * can differ here, and copy() resets them to null.
     */
    var media: Media? = null

    var spannableText: SpannableStringBuilder? = null

    // The background that BackgroundColorProvider reads; none comes from the JSON.
    override var bgColor: ColorData? = null

    /**
     * Returns the private cornerRadius as is. For example, cornerRadius = 12 gives count 12, and
     * an unset radius gives null.
     */
    override val count: Int? get() = cornerRadius

    /**
     * Declared with no members, but it still gives callers a companion that extension functions
     * can be attached to.
     */
    companion object
}
