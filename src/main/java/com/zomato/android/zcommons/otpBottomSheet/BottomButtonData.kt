/*
 * Gson-mapped pair of a type string and a button, Serializable so it can sit inside
 * OtpBottomSheetData.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * type is private, so from outside only button can be read.
 */
class BottomButtonData(@Expose @SerializedName("type") private val type: String? = null,
                   @Expose @SerializedName("button") val button: ButtonData? = null): Serializable
