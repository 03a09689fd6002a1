/*
 * Holds what one image-text snippet shows: six text lines, several images, a stepper, a rating,
 * tags, a toggle button and click actions, plus a few mutable view-state fields. Shared snippet
 * and recycler code reads it through the overridden id, click actions and bgColor.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type45

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import android.text.SpannableStringBuilder
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.DataSerializable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider

/**
 * Every parameter has a default, so an empty instance is valid. currentAnimationState and position
 * are constructor vars, so changing them changes equals and hashCode. position starts at
 * Int.MIN_VALUE, so an unset value never equals index 0. Only bgColor has Gson annotations, which
 * map it to the JSON key bg_color.
 */
data class ZV3ImageTextSnippetDataType45(
    override val id: String? = null,
    val metadata: Any? = null,
    val titleData: TextData2? = null,
    val subtitle1Data: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    val subtitle3Data: TextData2? = null,
    val subtitle4Data: TextData2? = null,
    val subtitle5Data: TextData2? = null,
    val imageData: ImageData? = null,
    val image1Data: ImageData? = null,
    val stepperData: StepperData? = null,
    val rightImageData: ImageData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    val ratingSnippetItem: RatingSnippetItemData? = null,
    val quantity: Int = 0,
    val cornerRadius: Int? = null,
    val rightToggleButton: ToggleButtonData? = null,
    var currentAnimationState: Int = 0,
    var position: Int = Int.MIN_VALUE,
    val topTagData: TagData? = null,
    val topLeftTagData: TagData? = null,
    val subtitle5Image: ImageData? = null,
    @Expose @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker, Identifiable, ToggleButtonDataProvider,
    BackgroundColorProvider,
    CountProvider,
    DataSerializable {

    /**
     * The empty companion still lets extension functions be declared on it.
     */
    companion object {}

    /**
     * It is declared in the class body, so it is left out of equals, hashCode, toString and copy,
     * and a copied instance has null here.
     */
    var spannableText: SpannableStringBuilder? = null
    /**
     * Like spannableText, it is outside the generated data-class members and copy leaves it null.
     */
    var extraText: TextData2? = null
}
