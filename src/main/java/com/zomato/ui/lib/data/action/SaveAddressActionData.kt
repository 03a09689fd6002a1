/*
 * Serializable, Gson-mapped payload that holds a temporary address id.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SaveAddressActionData(
        @Expose @SerializedName("temp_id") val tempId : String? = "PlaceHolder"
) : Serializable
