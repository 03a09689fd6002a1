/*
 * Wraps the replacement input text field configuration read from "updated_text_field", null when
 * the key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import java.io.Serializable

data class UpdateTextFieldData(
    @Expose
    @SerializedName("updated_text_field")
    val inputTextData: InputTextData? = null

) : Serializable
