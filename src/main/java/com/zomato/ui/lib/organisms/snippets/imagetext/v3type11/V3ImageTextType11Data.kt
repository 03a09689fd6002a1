package com.zomato.ui.lib.organisms.snippets.imagetext.v3type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The v3 image-text type 11 row. Its one caller, the UPI snippet page, reads only its click action.
 */
data class V3ImageTextType11Data(
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null
) : Serializable, RecyclerItemData
