/*
 * Gathers the top, middle and bottom containers of a type 6 view pager snippet plus an action type
 * string into one recycler item, and exposes a flag telling callers whether impression tracking is
 * off.
 */
package com.zomato.ui.lib.organisms.snippets.viewpager.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

class ViewPagerSnippetType6Data constructor(
    @Expose @SerializedName("top_container") val topContainer: ViewPagerSnippetType6TopContainer? = null,
    @Expose @SerializedName("middle_container") val middleContainer: ViewPagerSnippetType6MiddleContainer? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: ViewPagerSnippetType6BottomContainer? = null,
    @Expose @SerializedName("action_type") val actionType : String? = null,
    private var impressionTrackingDisabled: Boolean = false
) : BaseSnippetData(), Serializable, RecyclerItemData {
    /**
     * Returns the constructor flag, which defaults to false when not passed.
     */
    fun disableImpressionTracking(): Boolean = impressionTrackingDisabled
}
