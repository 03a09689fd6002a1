/*
 * Holds a title, two colours, a click action and a time limit, all parsed by Gson from the keys in
 * each @SerializedName, with value-based equals and hashCode. It implements java.io.Serializable,
 * so Java serialization can write it only if every non-null nested TextData, ColorData and
 * ActionItemData is itself serializable. Otherwise the write throws NotSerializableException.
 */
package com.zomato.ui.lib.data.timer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * maxTime is filled from the "time_limit" key, and no unit is fixed here. It stays null when the
 * key is missing or null.
 */
class DynamicTimerData(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("primary_color") @Expose val primaryColor: ColorData? = null,
        @SerializedName("secondary_color") @Expose val secondaryColor: ColorData? = null,
        @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
        @SerializedName("time_limit") @Expose val maxTime: Int? = null
): Serializable {
    /**
     * Value equality over all five properties, which are the same fields hashCode folds, so equal
     * instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DynamicTimerData) return false

        if (title != other.title) return false
        if (primaryColor != other.primaryColor) return false
        if (secondaryColor != other.secondaryColor) return false
        if (clickAction != other.clickAction) return false
        if (maxTime != other.maxTime) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold with 0 for nulls, so an instance with every field null
     * hashes to 0.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (primaryColor?.hashCode() ?: 0)
        result = 31 * result + (secondaryColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (maxTime?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists the properties under their Kotlin names rather than the JSON keys, so maxTime appears
     * instead of time_limit.
     */
    override fun toString(): String {
        return "DynamicTimerData(title=$title, primaryColor=$primaryColor, secondaryColor=$secondaryColor, clickAction=$clickAction, maxTime=$maxTime)"
    }
}
