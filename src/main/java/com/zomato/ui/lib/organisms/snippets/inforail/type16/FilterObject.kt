/*
 * Describes one filter entry with its title, type string, selection state, click action and an
 * optional dropdown of radio options, mapped from JSON through Gson annotations.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type16

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * isSelected is the only var, so selection can change on the instance after parsing; the key type
 * fills filterType and dropdown fills radioDropdownObject, not properties of the same names.
 */
data class FilterObject(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("type") val filterType: String? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("dropdown") val radioDropdownObject: RadioDropdownObject? = null
) : BaseTrackingData(), Serializable, ClickActionProvider
