/*
 * Scroll request for one snippet, with offset, delay, centering and animation options plus a
 * success action; its Identifiable id is the target snippet id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import java.io.Serializable

/**
 * The delay, centering and animation fields are var, so they can be changed after parsing, while
 * snippetId and offset stay fixed.
 */
open class ScrollToItemActionData(
    @Expose @SerializedName("snippet_id") val snippetId: String? = null,
    @Expose @SerializedName("offset") val offset : Float? = null,
    @Expose @SerializedName("delay") var delay : Float? = null,
    @Expose @SerializedName("should_scroll_to_center") var shouldScrollToCenter : Boolean? = null,
    @Expose @SerializedName("should_animate") var shouldAnimate : Boolean? = null,
    @Expose @SerializedName("animation_time") var animationTime : Float? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null
): Identifiable, Serializable {
    /**
     * A getter, not a stored field, so the id always follows snippetId.
     */
    override val id: String? get() = snippetId
}
