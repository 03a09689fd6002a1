/*
 * Holds a highlight for an action item: a type string from JSON "type" and an optional TagData,
 * both private and null by default.
 */
package com.zomato.ui.atomiclib.data.button

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import java.io.Serializable

data class ActionItemHighlightData(
    @SerializedName("type") @Expose private val highlightType: String? = null,
    @SerializedName("tag") @Expose private val tag: TagData? = null
): Serializable {
    companion object
}
