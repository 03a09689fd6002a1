/*
 * Carries the settings of an animated tag: how many steps, the delay before starting, the time per
 * step, whether to animate and repeat, a tag text, an expanded text and an end action. Every field
 * is private, so outside code cannot read them directly and can only build, compare, hash or print
 * the object.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * The JSON key gap fills initialAnimationDelay and title fills tagText, so these property names
 * differ from their keys.
 */
class TagAnimationData(@SerializedName("count") @Expose private var count: Long? = null, @SerializedName("gap") @Expose private var initialAnimationDelay: Long? = null, @SerializedName("title") @Expose private var tagText: TextData? = null, @SerializedName("duration_per_step") @Expose private var durationPerStep: Long? = null, @SerializedName("animate") @Expose private var shouldAnimate: Boolean? = null, @SerializedName("repeat") @Expose private var shouldRepeat: Boolean? = null, @SerializedName("action") @Expose private val animationEndAction: ActionItemData? = null, @SerializedName("expanded_title") @Expose private val expandedText: TextData? = null) : BaseTrackingData() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The private fields of other can be read here because it is the same class. State
        // inherited from BaseTrackingData takes no part in the comparison.
        if (other !is TagAnimationData) return false

        if (count != other.count) return false
        if (initialAnimationDelay != other.initialAnimationDelay) return false
        if (tagText != other.tagText) return false
        if (durationPerStep != other.durationPerStep) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (shouldRepeat != other.shouldRepeat) return false
        if (animationEndAction != other.animationEndAction) return false
        if (expandedText != other.expandedText) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in as 31*result plus its hash, with null counting as 0, in the same
        // order as equals.
        var result = count?.hashCode() ?: 0
        result = 31 * result + (initialAnimationDelay?.hashCode() ?: 0)
        result = 31 * result + (tagText?.hashCode() ?: 0)
        result = 31 * result + (durationPerStep?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + (shouldRepeat?.hashCode() ?: 0)
        result = 31 * result + (animationEndAction?.hashCode() ?: 0)
        result = 31 * result + (expandedText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TagAnimationData(count=$count, initialAnimationDelay=$initialAnimationDelay, tagText=$tagText, durationPerStep=$durationPerStep, shouldAnimate=$shouldAnimate, shouldRepeat=$shouldRepeat, animationEndAction=$animationEndAction, expandedText=$expandedText)"
    }
}
