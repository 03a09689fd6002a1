/*
 * Groups a template's Field entries under an integer id; fields is a mutable ArrayList that stays
 * null when absent.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class FieldTemplate(
    @Expose @SerializedName("id") val id: Int? = null,
    @Expose @SerializedName("fields") val fields: ArrayList<Field>? = null
) : Serializable
