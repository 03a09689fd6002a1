/*
 * Gson-bound model for one image-and-text snippet. It reads ids, images, up to six subtitle texts,
 * actions, stepper, tag, toggle and styling from snake_case JSON keys and exposes part of them
 * through the recycler and snippet interfaces it implements. Most JSON-bound fields are private
 * and only the overridden members are visible outside. The JSON key bg_color fills the private
 * cardBgColor, not the overridden bgColor. bgColor, quantity, metadata and shareButton have no
 * @Expose, so a Gson instance configured to require @Expose leaves them at their defaults. The
 * CountProvider count is taken from the corner radius.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type57

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonDataProvider

/**
 * Because this is a data class, equals, hashCode and copy use every constructor property,
 * including the mutable bgColor. Changing bgColor after the item is stored in a hashed collection
 * changes its hash.
 */
data class V3ImageTextSnippetDataType57(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image1")
    @Expose
    private val image1: ImageData? = null,
    @SerializedName("right_image")
    @Expose
    private val rightImageData: ImageData? = null,
    @SerializedName("images")
    @Expose
    private val imageDataList: List<ImageData>? = null,
    @SerializedName("subtitle2")
    @Expose
    private val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    private val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4")
    @Expose
    private val subtitle4Data: TextData? = null,
    @SerializedName("subtitle5")
    @Expose
    private val subtitle5Data: TextData? = null,
    @SerializedName("subtitle6")
    @Expose
    private val subtitle6Data: TextData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("bg_color")
    @Expose
    private val cardBgColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("stepper")
    @Expose
    private val stepperData: StepperData? = null,
    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,
    @SerializedName("bottom_separator")
    @Expose
    private val bottomSeparator: SnippetConfigSeparatorType? = null,
    @SerializedName("tag")
    @Expose
    private val tagData: TagData? = null,
    val quantity: Int = 0,
    private val metadata: Any? = null,
    private val shareButton: Any? = null,
    @SerializedName("right_toggle_button")
    @Expose
    val rightToggleButton: ToggleButtonData? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    BackgroundColorable,
    BackgroundColorProvider,
    Identifiable,
    ToggleButtonDataProvider,
    CountProvider,
    ContentDataProvider {
    // This sits in the class body, so it is left out of equals, hashCode, copy and toString. Two
    // items that differ only in position compare equal. It starts at 0 and is not read from JSON.
    var position: Int = 0
    // Returns cornerRadius unchanged, so a payload with corner_radius 12 gives a count of 12, and
    // a missing key gives null.
    override val count: Int?
        get() = cornerRadius
}
