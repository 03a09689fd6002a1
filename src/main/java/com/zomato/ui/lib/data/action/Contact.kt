/*
 * A contact with id, name and the phone numbers read from "phone_numbers"; numbers defaults to an
 * empty list when not given.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Contact(
        @Expose
        @SerializedName("id")
        val id: String? = null,
        @Expose
        @SerializedName("name")
        val name: String? = null,
        @Expose
        @SerializedName("phone_numbers")
        val numbers: List<String> = ArrayList()
) : Serializable
