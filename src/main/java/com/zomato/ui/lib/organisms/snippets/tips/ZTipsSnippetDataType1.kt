/*
 * Turns a possibly null TipsSnippetDataType1 into the ZTipsSnippetDataType1 that the tips snippet
 * UI uses. It copies pill buttons, background colour, checkbox, right button, radii and two
 * states, and wraps each text source in ZTextData. The from method only forwards to create. After
 * construction, callers toggle a shimmer flag through setStartShimmer, and ShimmerPayload bundles
 * two shimmer flags.
 */
package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ShimmerStartable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.ListUtils2
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.ztiptagview.ZTipPillViewData
import java.io.Serializable
import java.math.BigDecimal

/**
 * create never fills total, backgroundImage, currency, isCustomTipSelected, identificationData or
 * layoutConfigData, so converted items keep the constructor defaults: a zero total, false for the
 * custom tip, and nulls elsewhere. Gson reads and writes topRadius and bottomRadius under the
 * names top_radius and bottom_radius.
 */
data class ZTipsSnippetDataType1(
    var subtitle2Data: ZTextData? = null,
    var titleData: ZTextData? = null,
    var subtitleData: ZTextData? = null,
    var pillButtons: List<ZTipPillViewData>? = null,
    var rightButtonData: ButtonData? = null,
    var rightTitleData: ZTextData? = null,
    var tipCheckBoxData: TipsSnippetDataType1.SaveTipCheckBox? = null,
    private var total: BigDecimal = BigDecimal.ZERO,
    private val backgroundImage: String? = null,

    var selectedState: TipsSnippetDataType1.States? = null,
    var unSelectedState: TipsSnippetDataType1.States? = null,
    var currency: String? = null,
    var disableDeselect: Boolean? = false,
    override var bgColor: ColorData? = null,
    private var isCustomTipSelected: Boolean = false,
    var identificationData: IdentificationData? = null,
    private var startShimmer: Boolean? = null,
    @Expose
    @SerializedName("top_radius")
    override var topRadius: Float? = null,
    @Expose
    @SerializedName("bottom_radius")
    override var bottomRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable, ShimmerStartable {

    /**
     * Stores the value as given, including null, for the ShimmerStartable contract. create never
     * sets it, so getStartShimmer returns null until this is called.
     */
    override fun setStartShimmer(startShimmer: Boolean?) {
        this.startShimmer = startShimmer
    }

    fun getStartShimmer(): Boolean? = startShimmer

    companion object {
        // The list converts the tips snippet through from; it is create under the list's name.
        fun from(tipsDataType1: TipsSnippetDataType1?): ZTipsSnippetDataType1 = create(tipsDataType1)

        /**
         * Builds the UI data from the tips snippet data, styling its texts.
         */
        fun create(tipsDataType1: TipsSnippetDataType1?): ZTipsSnippetDataType1 {
            // Only the title and subtitle get fixed colours from ColorResources; subtitle2 and the
            // right title keep whatever ZTextData.create applies by default. The numbers are
            // passed through unchanged. The states are split by position: selectedState reads the
            // selected field of element 0, and unSelectedState reads the unselected field of
            // element 1. disableDeselect falls back to false when the input or its flag is null.
            return ZTipsSnippetDataType1(
                titleData = ZTextData.create(
                    24,
                    tipsDataType1?.titleData,
                    textColorRes = ColorResources.titleTextColor
                ),
                subtitleData = ZTextData.create(
                    12,
                    tipsDataType1?.subtitleData,
                    textColorRes = ColorResources.subtitleTextColor
                ),
                subtitle2Data = ZTextData.create(
                    12,
                    tipsDataType1?.subtitle2Data
                ),
                pillButtons = tipsDataType1?.pillButtons,
                bgColor = tipsDataType1?.bgColor,
                tipCheckBoxData = tipsDataType1?.tipCheckBoxData,
                rightTitleData = ZTextData.create(
                    24,
                    tipsDataType1?.rightContainer?.titleData
                ),
                rightButtonData = tipsDataType1?.rightContainer?.buttonData,
                selectedState = tipsDataType1?.states?.let { ListUtils2.getOrNull(it, 0) }?.selected,
                unSelectedState = tipsDataType1?.states?.let { ListUtils2.getOrNull(it, 1) }?.unselected,
                topRadius = tipsDataType1?.topRadius,
                bottomRadius = tipsDataType1?.bottomRadius,
                disableDeselect = tipsDataType1?.disableDeselect ?: false
            )
        }
    }

    /**
     * Pairs whether to start shimmering with whether the shimmer should also cover the pills, and
     * implements Serializable.
     */
    data class ShimmerPayload(
        var startShimmer : Boolean,
        var shimmerOnPills : Boolean
    ) : Serializable
}
