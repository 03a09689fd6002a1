/*
 * Describes one action sheet button read from JSON: title and subtitle texts, an optional icon and
 * the action to run when it is tapped. It also carries tracking data from BaseTrackingData and can
 * serve as a list item through RecyclerItemData.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class ActionSheetButtonData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("click_action")
    @Expose
    var clickAction: ActionItemData? = null,

    // This is a Nullable Field only and not mandatory
    @SerializedName("icon")
    @Expose
    var icon: IconData? = null
) : BaseTrackingData(), RecyclerItemData
