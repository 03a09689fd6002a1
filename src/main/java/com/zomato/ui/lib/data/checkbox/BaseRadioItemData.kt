/*
 * Holds a radio item's selection flag, selected value and parent id, which Gson maps from
 * snake_case keys; the class is Serializable so Java serialization can write it.
 */
package com.zomato.ui.lib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class BaseRadioItemData(
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = null,
    @SerializedName("selected_data")
    @Expose
    val selectedData: String? = null,
    @SerializedName("parent_id")
    @Expose
    var parentId: String? = null
) : Serializable
