/*
 * Describes one row in the blocker sheet's item list, with text, an image, a click action and
 * selection and enabled flags mapped from JSON by Gson.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * isSelected and isEnabled are Ints rather than Booleans, so Gson expects numbers under
 * is_selected and enabled. isEnabled is a var, so it is the only field here that can be reassigned
 * after parsing.
 */
data class DineUserItem(
    @Expose @SerializedName("id") private val id: String? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("is_selected") private val isSelected: Int? = null,
    @Expose @SerializedName("enabled") private var isEnabled: Int? = null,
    @Expose @SerializedName("click_action") private val clickAction: ActionItemData? = null,
) : Serializable
