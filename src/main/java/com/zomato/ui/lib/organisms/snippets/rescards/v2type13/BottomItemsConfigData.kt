/*
 * Carries settings for the card's bottom items: an animation config, a border and a shadow flag,
 * each nullable and filled from JSON. The shadow flag is the only mutable field and is reached
 * through the explicit getter and setter. Equality, hashing and printing cover all three fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ContainerAnimationConfig
import java.io.Serializable

class BottomItemsConfigData(
    @SerializedName("animation_config")
    @Expose
    val animationConfig: ContainerAnimationConfig? = null,

    @SerializedName("border_data")
    @Expose
    val border: Border? = null,

    @SerializedName("should_show_shadow")
    @Expose
    private var shouldShowShadow: Boolean? = null

) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomItemsConfigData) return false

        if (animationConfig != other.animationConfig) return false
        if (border != other.border) return false
        if (shouldShowShadow != other.shouldShowShadow) return false

        return true
    }

    override fun hashCode(): Int {
        var result = animationConfig?.hashCode() ?: 0
        result = 31 * result + (border?.hashCode() ?: 0)
        result = 31 * result + (shouldShowShadow?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomItemsConfigData(animationConfigData=$animationConfig, border=$border," +
                " shouldAddShadow=$shouldShowShadow)"
    }

    /**
     * The flag takes part in equals and hashCode, so changing it while the instance is a key in a
     * hash-based set or map leaves it filed under its old hash.
     */
    fun setShouldShowShadow(shouldShow: Boolean?) {
        shouldShowShadow = shouldShow
    }

    fun getShouldShowShadow(): Boolean? {
        return shouldShowShadow
    }
}
