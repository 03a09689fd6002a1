/*
 * Models a type-3 promo card from Gson input. The input carries top and bottom containers, a
 * voucher read from "more_details", a click action and a border color, and the card also holds
 * some state set in code.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.PromoCardMarker
import com.zomato.ui.lib.organisms.snippets.promo.cards.data.Voucher

data class PromoSnippetDataType3(
    @Expose
    @SerializedName("top_container")
    val topContainer: PromoType3TopContainer? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: PromoType3BottomContainer? = null,
    @Expose
    @SerializedName("more_details")
    val voucher: Voucher? = null,
    private val position: Int? = null,
    var showLoader: Boolean? = null,
    val isAccordionChild: Boolean? = null,
    private val shouldApplyBottomPadding: Boolean? = null,
    var rebinded: Boolean = false,
    @Expose
    @SerializedName("click_action")
    val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null
) : BaseTrackingData(), RecyclerItemData, PromoCardMarker
