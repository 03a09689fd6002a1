/*
 * Holds one image-text snippet as Gson parses it from JSON. Each constructor field maps to the key
 * named in its SerializedName, and every field is nullable and defaults to null, so an absent key
 * simply leaves that field empty. Almost every field is private. Outside code reaches the data
 * only through the overridden members (id, bgColor, clickAction, secondaryClickActions and count)
 * and through getPosition. Because this is a data class, equals, hashCode, copy and toString cover
 * the constructor fields only.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * bgColor and cornerRadius are declared var, so both can change after parsing. bgColor can also be
 * reassigned from outside through the BackgroundColorable and BackgroundColorProvider contracts,
 * while cornerRadius stays private.
 */
data class V3ImageTextSnippetDataType12(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("title1") private val title1Data: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1Data: TextData? = null,
    @Expose @SerializedName("subtitle2") private val subtitle2Data: TextData? = null,
    @Expose @SerializedName("subtitle3") private val subtitle3Data: TextData? = null,
    @Expose @SerializedName("subtitle4") private val subtitle4Data: TextData? = null,
    @Expose @SerializedName("subtitle5") private val subtitle5Data: TextData? = null,
    @Expose @SerializedName("subtitle6") private val subtitle6Data: TextData? = null,
    @Expose @SerializedName("image1") private val image1Data: ImageData? = null,
    @Expose @SerializedName("image2") private val image2Data: ImageData? = null,
    @Expose @SerializedName("right_image") private val rightImageData: ImageData? = null,
    @Expose @SerializedName("bottom_text") private val bottomText: String? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("stepper") private val stepperData: StepperData? = null,
    @Expose @SerializedName("metadata") private val metadata: Any? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose @SerializedName("corner_radius") private var cornerRadius: Int? = null,
    @Expose @SerializedName("show_image_gradient") private val showImageGradient: Boolean? = null,
    @Expose @SerializedName("top_left_tag") private val imageTopLeftTag: TagData? = null,
    @Expose @SerializedName("rating_snippets") private val ratingSnippetItemData : List<RatingSnippetItemData>? = null,
    @Expose @SerializedName("rating_snippet") private val ratingSnippetItem :  RatingSnippetItemData? = null
) : InteractiveBaseSnippetData(), Identifiable, BackgroundColorable, CountProvider,
    BackgroundColorProvider, RecyclerItemData, RvHelperMarker {

    // Declared in the body rather than the constructor, so the data class equality, hashCode and
    // copy ignore it. It carries no Gson annotations and starts at 0.
    private var position: Int = 0

    // Read-only access to the private position, with no setter declared next to it.
    fun getPosition(): Int {
        return position
    }






    // CountProvider's count is answered from cornerRadius. A JSON corner_radius of 12 yields count
    // 12, and a missing key yields null.
    override val count: Int?
        get() = cornerRadius

}
