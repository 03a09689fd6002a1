/*
 * Gson-mapped settings for the OTP entry snippet: code length, a button, a type string and a
 * waiting time. All are nullable and Serializable.
 */
package com.zomato.android.zcommons.otpBottomSheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/**
 * otpButtonData is read from the JSON key button_data.
 */
data class OtpSnippetData(@Expose @SerializedName("length") val length: Int? = null,
                          @Expose @SerializedName("button_data") val otpButtonData: ButtonData? = null,
                          @Expose @SerializedName("type") val type: String? = null,
                          @Expose @SerializedName("waiting_time") val waitingTime: Int? = null): Serializable
