/*
 * Gson model for a bottom bar that holds a background colour and one button. @Expose marks both
 * fields for Gson instances that handle only exposed fields.
 */
package com.zomato.android.zcommons.genericlisting.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import java.io.Serializable

class BottomButtonContainer(
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("button")
    @Expose
    val buttonData : ButtonData? = null
) : BackgroundColorable, Serializable {
    /**
     * Equality is by value on both fields, so it relies on ColorData and ButtonData implementing
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is BottomButtonContainer) return false
        if (bgColor != other.bgColor) return false
        if (buttonData != other.buttonData) return false

        return true
    }

    /**
     * Hash is bgColor*31 plus the button's hash, with null counting as 0. Because bgColor is a
     * var, changing it after the object is placed in a hash set or map changes its hash.
     */
    override fun hashCode(): Int {
        return (bgColor?.hashCode() ?: 0) * 31 + (buttonData?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "BottomButtonContainer(bgColor=$bgColor, buttonData=$buttonData)"
    }

}
