/*
 * Describes one tip pill, parsed from JSON by Gson. Each @Expose property reads the key named in
 * its @SerializedName, and the containers, click action, image, text field and animation arrive as
 * their own nested data types. Properties declared as var, such as text, amount, percentage and
 * isSelected, can be changed after parsing. The trailing properties from viewindex onward have no
 * @Expose or @SerializedName, so a Gson instance set to require @Expose skips them.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.animation.DuplicateViewAnimatorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Extending BaseTrackingData and implementing RecyclerItemData lets one object carry tracking data
 * and also serve as a recycler list item. isMarkdown is an Int rather than a Boolean, and
 * markDownVersion defaults to 1.
 */
data class ZTipPillViewData(

    @SerializedName("custom_tip_card")
    @Expose
    val customTipCard: Boolean? = false,

    @SerializedName("is_enlarged")
    @Expose
    val isEnlarged: Boolean? = null,

    @SerializedName("top_container")
    @Expose
    val topContainer: ZTipTagContainerData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZTipTagContainerData? = null,

    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,

    @SerializedName("text")
    @Expose
    var text: String? = null,

    @SerializedName("subtitle")
    @Expose
    var subtitle: TextData? = null,

    @SerializedName("is_markdown")
    @Expose
    val isMarkdown: Int? = null,

    @SerializedName("markdown_version")
    @Expose
    var markDownVersion: Int? = 1,

    @SerializedName("amount")
    @Expose
    var amount: Double? = null,

    @SerializedName("percentage")
    @Expose
    var percentage: Int? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("textfield")
    @Expose
    val textfield: ZTipInputTextData? = null,

    @SerializedName("tips_animation")
    @Expose
    val tipsAnimation: DuplicateViewAnimatorData? = null,

    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,

    @SerializedName("radius")
    @Expose
    var tipRadius: Float? = null,

    @SerializedName("height")
    @Expose
    var height: Float? = null,

    var viewindex: Int = 0,
    var mostTippedAmount: Double? = null,
    var currency: String? = null,
    var customTipAmount: String? = null,
    var suffixIconData: IconData? = null,
    var snippetId: String? = null,
    var shouldMakeTipPillViewContainerInvisible: Boolean = false
) : BaseTrackingData(), RecyclerItemData
