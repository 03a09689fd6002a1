/*
 * Gson-mapped data for one checkbox in a form: the id, mandatory flag, title and background and
 * border colours come from JSON keys. The checked state has no Gson annotations and is changed on
 * the client side.
 */
package com.zomato.ui.lib.data.form

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover all six constructor values, including
 * isChecked. Toggling the box therefore makes an instance unequal to an otherwise identical copy.
 */
data class FormFieldCheckBoxData(
    @SerializedName("id")
    @Expose
    private val fieldId: String? = null,
    @SerializedName("is_mandatory")
    @Expose
    private val isMandatoryField: Boolean? = false,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    var isChecked: Boolean = false
) : TitleProvider, BackgroundColorable, Serializable
