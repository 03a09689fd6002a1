/*
 * Describes one radio option inside a dropdown, with an identifier, a title, selected and inactive
 * flags and a click action, all parsed from JSON.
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
 * The JSON key identifier fills id and is_inactive fills isDisabled; both flags are vars, so
 * selection and disabled state can change on the instance after parsing.
 */
data class RadioItem(
    @Expose @SerializedName("identifier") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null,
    @Expose @SerializedName("is_inactive") var isDisabled: Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable, ClickActionProvider
