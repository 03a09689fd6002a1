/*
 * Dismiss action extending ActionItemData with a back-stack flag, a page id and a float delay; the
 * fields are var because DismissActionItemJsonDeserializer assigns them after building a default
 * instance.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

data class DismissActionItemData(

    @SerializedName("dismiss_in_backstack")
    @Expose
    var dismissInBackstack: Boolean? = false,

    @SerializedName("page_id")
    @Expose
    var pageId: String? = null,

    @SerializedName("delay")
    @Expose
    var delay: Float? = null

) : ActionItemData(), Serializable {
    companion object
}
