/*
 * Text to copy, a flag to hide the toast, and a success message; text and shouldHideToast are var
 * so they can change after parsing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CopyToClipboardData(
    @SerializedName("text")
    @Expose
    var text: String? = null,
    @SerializedName("should_hide_toast")
    @Expose
    var shouldHideToast: Boolean? = null,
    @Expose
    @SerializedName("success_message")
    val successMessage: String? = null
) : Serializable
