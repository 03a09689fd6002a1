/*
 * Holds a list of delight animations read from JSON. equals and hashCode defer to the list, so two
 * instances match when their lists hold equal elements in the same order. A null list hashes to 0
 * and is not equal to an empty list.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AnimateDelightFlowActionData(

    @SerializedName("animations")
    @Expose
    private val animations: List<DelightAnimationData>? = null

) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimateDelightFlowActionData) return false

        if (animations != other.animations) return false

        return true
    }

    override fun hashCode(): Int {
        return animations?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "AnimateDelightFlowActionData(animations=$animations)"
    }
}
