/*
 * Maps JSON "increment" and "decrement" rules, each pairing a reach count with an ActionItemData
 * to run; both sides are optional and default to null.
 */
package com.zomato.ui.atomiclib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData

import java.io.Serializable

class NthClickAction(
    @SerializedName("increment")
    @Expose
    private val incrementAction: ClickRule? = null,

    @SerializedName("decrement")
    @Expose
    private val decrementAction: ClickRule? = null) : Serializable {

    /**
     * As an inner class, each ClickRule instance belongs to an enclosing NthClickAction.
     */
    inner class ClickRule(
        @SerializedName("reach_count")
        @Expose
        private val reachCount: Int? = null,

        @SerializedName("click_action")
        @Expose
        private val clickAction: ActionItemData? = null
    ) : Serializable
}
