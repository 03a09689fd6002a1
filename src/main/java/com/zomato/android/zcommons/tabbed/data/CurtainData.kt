/*
 * Extends BannerData with a curtain config, an anchor and actions to run after a show or hide
 * succeeds.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * The BannerData() call passes every default, and Gson then fills the inherited banner fields from
 * the same JSON.
 */
data class CurtainData(
    @SerializedName("config") @Expose private val config: CurtainConfig? = null,
    @SerializedName("anchor")
    @Expose
    private val anchorData: CurtainAnchorData? = null,
    @SerializedName("on_show_success_action") @Expose private val onShowSuccessAction: ActionItemData? = null,
    @SerializedName("on_hide_success_action") @Expose private val onHideSuccessAction: ActionItemData? = null,
): BannerData()
