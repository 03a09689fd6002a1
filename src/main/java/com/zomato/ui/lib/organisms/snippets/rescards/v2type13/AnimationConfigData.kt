/*
 * Holds the flip animation settings read from JSON under snake_case keys; every field is nullable,
 * so an absent key leaves it null. All four properties are private and have no accessors, so
 * outside code can only compare, hash, print or serialize an instance, through the hand-written
 * equals, hashCode and toString over the same four fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AnimationConfigData(
    @SerializedName("flip_interval") @Expose private val flipInterval: Int? = null,
    @SerializedName("flip_duration") @Expose private val flipDuration: Float? = null,
    @SerializedName("flip_direction") @Expose private val flipDirection: String? = null,
    @SerializedName("should_enable_animation") @Expose private val shouldEnableAnimation: Boolean? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnimationConfigData) return false

        if (flipInterval != other.flipInterval) return false
        if (flipDuration != other.flipDuration) return false
        if (flipDirection != other.flipDirection) return false
        if (shouldEnableAnimation != other.shouldEnableAnimation) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int hashes to its own value, so the interval seeds the result directly; with interval
        // 2 and the rest null the steps give 2, 62, 1922, 59582.
        var result = flipInterval ?: 0
        result = 31 * result + (flipDuration?.hashCode() ?: 0)
        result = 31 * result + (flipDirection?.hashCode() ?: 0)
        result = 31 * result + (shouldEnableAnimation?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AnimationConfigData(flipInterval=$flipInterval, flipDuration=$flipDuration, flipDirection=$flipDirection," +
                " shouldEnableAnimation=$shouldEnableAnimation)"
    }
}
