/*
 * Gson model for a choice input: a current value, placeholder, help and error text, inactive and
 * optional flags, an input type string and the options to choose from.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable
import java.util.ArrayList

/**
 * Only value is a var, so the chosen text can be set after parsing. options is an ArrayList whose
 * entries may be null.
 */
data class Selector(
    @SerializedName("value")
    @Expose
    var value: TextData? = null,

    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,

    @SerializedName("is_inactive")
    @Expose
    val isInactive: Boolean? = null,

    @SerializedName("is_optional")
    @Expose
    val isOptional: Boolean? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    @SerializedName("options")
    @Expose
    val options: ArrayList<Option?>? = null
) : Serializable
