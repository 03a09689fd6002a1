package com.zomato.ui.lib.organisms.snippets.checkbox.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * A form's checkbox row; a form sends whether it is checked under its id.
 */
class CheckboxData(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("is_checked") var isSelected: Boolean? = null,
    @Expose @SerializedName("is_mandatory") val isMandatory: Boolean? = null,
    @Expose @SerializedName("title") val title: TextData? = null
) : BaseTrackingData(), RecyclerItemData, Identifiable
