/*
 * Holds one type-58 image-text snippet as read by Gson: a top and a bottom container, a card-level
 * click action, corner radius, border and background colours, and layout spacing that the view
 * applies as margins and padding.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * layoutConfigData is the only field without SerializedName and Expose; it is a var that defaults
 * to a fresh LayoutConfigData. The view passes cornerRadius through toPx() before using it.
 */
data class V2ImageTextSnippetDataType58(
    @SerializedName("top_container") @Expose val topContainerData: V2ImageTextSnippetDataType58TopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetDataType58BottomContainer? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData()
) : BaseSnippetData(), RecyclerItemData, ClickActionProvider, RvHelperMarker
