/*
 * Holds the referral scratch-card page response as parsed by Gson: the snippet results, header,
 * paging flag and postback params, page colour and background image, a bottom button and blocker
 * data. It is Serializable and extends BaseTrackingData.
 */
package com.zomato.android.zcommons.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.BlockerItemData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * headerData is read from either the header_data key or the header key; every field is nullable
 * and stays null when its key is absent.
 */
data class ReferralScratchCardData(
    @SerializedName("results") @Expose val results: List<SnippetResponseData>? = null,
    @SerializedName(
        value = "header_data",
        alternate = ["header"]
    ) @Expose val headerData: ReferralScratchHeaderData? = null,
    @SerializedName("has_more") @Expose val hasMore: Boolean? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("page_background_color") @Expose val pageBackgroundColor: ColorData? = null,
    @SerializedName("background_image") @Expose val backgroundImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("blocker_data") @Expose val blockerData: BlockerItemData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Some printed labels differ from the property names; for example, pageBackgroundColor appears
     * as fullScreenBgColor.
     */
    override fun toString(): String {
        return "ReferralScratchCardData(results=$results, headerData=$headerData, hasMore=$hasMore, postBackParams=$postbackParams, fullScreenBgColor=$pageBackgroundColor, collapsibleBgImage=$backgroundImage, bottomButtonData=$bottomButton, blockerData=$blockerData)"
    }
}
