/*
 * Holds an expandable counter snippet: the config supplies counter data for the collapsed and the
 * expanded state, and currentState records a state that starts at COLLAPSED_STATE. Only the config
 * carries Gson annotations. A Gson set to read only exposed fields therefore leaves the gradient,
 * the background color and the state at their constructor defaults.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem
import com.zomato.ui.lib.data.DataProvider

class AnimatedImageTextSnippetDataType1(
    @Expose
    @SerializedName("expandable_counter_config")
    val expandableCounterConfig: ExpandableCounterConfig? = null,
    override var gradientColorData: GradientColorData? = null,
    override var bgColor: ColorData? = null,
    var currentState : ExpandableState = ExpandableState.COLLAPSED_STATE
) : BaseSnippetData(), RecyclerItemData, DataProvider, RvInteractiveItem,
    BackgroundColorable {
    /**
     * currentState takes part in equality, so the same item before and after a change of state
     * compares unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimatedImageTextSnippetDataType1) return false

        if (expandableCounterConfig != other.expandableCounterConfig) return false
        if (gradientColorData != other.gradientColorData) return false
        if (bgColor != other.bgColor) return false
        if (currentState != other.currentState) return false

        return true
    }

    /**
     * currentState is non-null and is hashed directly, while the nullable values add 0 when null.
     */
    override fun hashCode(): Int {
        var result = expandableCounterConfig?.hashCode() ?: 0
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + currentState.hashCode()
        return result
    }

    /**
     * Prints all four values, including the current state.
     */
    override fun toString(): String {
        return "AnimatedImageTextSnippetDataType1(expandableCounterConfig=$expandableCounterConfig, gradientColorData=$gradientColorData, bgColor=$bgColor, currentState=$currentState)"
    }


}
