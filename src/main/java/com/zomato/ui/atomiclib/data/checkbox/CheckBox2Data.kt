/*
 * Gson model for a checkbox with a title, subtitle, optional flag, error text and disabled state,
 * which hands its title and subtitle to BackgroundStyled.
 */
package com.zomato.ui.atomiclib.data.checkbox

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

open class CheckBox2Data : BackgroundStyled, Serializable {
    /**
     * The id is read from either the "id" key or the "identifier" key.
     */
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    var id: String? = null

    @SerializedName(value = "default_selected")
    @Expose
    var defaultSelected: Boolean? = null

    @SerializedName(value = "subtitle")
    @Expose
    var subtitle: TextData? = null

    @SerializedName(value = "title")
    @Expose
    var title: TextData? = null

    @SerializedName(value = "is_optional")
    @Expose
    var isOptional: Boolean? = null

    /**
     * Non-null and false by default, so a missing key leaves the checkbox enabled.
     */
    @SerializedName(value="disabled")
    @Expose
    var disabled: Boolean = false

    @SerializedName(value="error_text")
    @Expose
    var errorText: TextData? = null

    /**
     * These getters are computed on each read, so reassigning title or subtitle shows up here at
     * once.
     */
    override val subtitleData: TextData?
        get() = subtitle

    override val titleData: TextData?
        get() = title
}
