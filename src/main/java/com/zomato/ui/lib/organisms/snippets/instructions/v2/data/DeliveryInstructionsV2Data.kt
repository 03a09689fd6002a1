/*
 * Describes the delivery-instructions snippet: a header, a right icon, a list of pill items and a
 * checkbox-based bottom action. It also holds the request body string and the view state that the
 * list keeps while it shows the snippet.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.checkbox.ImageTextCheckBox3Data

data class DeliveryInstructionsV2Data(
    @Expose @SerializedName("header_data") val headerData: DeliveryInstructionsHeaderData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("items") val items: List<DeliveryInstructionsPillData>? = null,
    @Expose @SerializedName("bottom_actions") val bottomActions: ImageTextCheckBox3Data? = null,
    @Expose @SerializedName("post_body") var deliveryInstructionPostParams: String? = null,
    @Expose @SerializedName("is_expanded") var isExpanded: Boolean? = null,
    var shouldShowBottomButton: Boolean = false,
    override var id: String? = null,
    var curatedValue: Boolean = true,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    /** Shown inside another screen's list rather than as a page of its own. */
    var isEmbedded: Boolean = false
): BaseSnippetData(), RecyclerItemData, Identifiable, BackgroundColorable, RvInteractiveItem
