/*
 * Gson-mapped, Serializable holder for a form's bottom button, pairing a type string with the
 * ButtonData to render.
 */
package com.zomato.android.zcommons.genericForm

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

class BottomButtonData(
    @SerializedName("type") @Expose private val type: String? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
): Serializable
