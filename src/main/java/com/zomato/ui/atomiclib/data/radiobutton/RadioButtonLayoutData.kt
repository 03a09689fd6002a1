/*
 * Groups radio button options under one id as Gson-mapped, Java-serializable data. Items stays
 * null when the JSON lacks "items".
 */
package com.zomato.ui.atomiclib.data.radiobutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

import java.io.Serializable

data class RadioButtonLayoutData(@Expose @SerializedName("id") override val id: String? = null,
                                 @Expose @SerializedName("items") val items: ArrayList<RadioButtonData>? = null) : Serializable, Identifiable
