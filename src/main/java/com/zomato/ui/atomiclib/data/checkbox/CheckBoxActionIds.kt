/*
 * Pair of optional strings read from the "checked" and "unchecked" keys, kept Serializable along
 * with the checkbox data.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckBoxActionIds(
    @Expose
    @SerializedName("checked")
    val checked: String? = null,

    @Expose
    @SerializedName("unchecked")
    val unchecked: String? = null
) : Serializable
