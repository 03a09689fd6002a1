/*
 * Holds the overlay drawn over a timer snippet. It has two animation payloads read from the
 * initial_lottie and loading_state_lottie keys, a private load action from load_action, and two
 * Boolean flags. The flags have no serialized name, start as false and are var, so code can change
 * them after parsing. Equality, hashing and toString all cover the same five fields, including the
 * private loadAction.
 */
package com.zomato.ui.lib.organisms.snippets.timer.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.AnimationData

import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor, and keys missing
 * from the JSON keep these defaults.
 */
class OverlayContainerData(
    @SerializedName("initial_lottie") @Expose val initialStateAnimationData: AnimationData? = null,
    @SerializedName("loading_state_lottie") @Expose val loadingStateAnimationData: AnimationData? = null,
    @SerializedName("load_action") @Expose private val loadAction: ActionItemData? = null,
    var isShimmerStateActive: Boolean? = false,
    var startLottieAnimationWhenSnippetVisible: Boolean? = false) : Serializable {

    /**
     * Both mutable flags take part in equality, so toggling either one changes the result, and the
     * hash, of an object already stored in a hash-based collection.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OverlayContainerData) return false

        if (initialStateAnimationData != other.initialStateAnimationData) return false
        if (loadingStateAnimationData != other.loadingStateAnimationData) return false
        if (loadAction != other.loadAction) return false
        if (isShimmerStateActive != other.isShimmerStateActive) return false
        if (startLottieAnimationWhenSnippetVisible != other.startLottieAnimationWhenSnippetVisible) return false
        return true
    }

    /**
     * Each field is folded in declaration order as 31 * result + hash, and a null adds 0, so an
     * instance with every field null or false-only flags still differs from one whose first
     * animation is set.
     */
    override fun hashCode(): Int {
        var result = initialStateAnimationData?.hashCode() ?: 0
        result = 31 * result + (loadingStateAnimationData?.hashCode() ?: 0)
        result = 31 * result + (loadAction?.hashCode() ?: 0)
        result = 31 * result + (isShimmerStateActive?.hashCode() ?: 0)
        result = 31 * result + (startLottieAnimationWhenSnippetVisible?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OverlayContainerData(initialStateAnimationData=$initialStateAnimationData, loadingStateAnimationData=$loadingStateAnimationData, loadAction=$loadAction, isShimmerStateActive=$isShimmerStateActive, startLottieAnimationWhenSnippetVisible=$startLottieAnimationWhenSnippetVisible)"
    }
}
