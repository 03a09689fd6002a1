/*
 * Holds the Gson-mapped content of an OTP entry snippet: title, subtitle, background colour and a
 * nested block that sets the code length, submit button, resend wait and submit action. Only
 * fields with @Expose and a @SerializedName key come from the payload. currentText has neither
 * annotation and is a var, so it can be changed after parsing. createOtpParams turns an entered
 * code into a request map.
 */
package com.zomato.ui.lib.organisms.snippets.otpField

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * The key should_consume_focus is read at two levels, on this object and inside otp_snippet_data,
 * and the two values are kept apart.
 */
data class OtpFieldSnippetType1Data(
    @Expose
    @SerializedName("otp_snippet_data")
    val otpSnippetData: OtpSnippetData? = null,
    @Expose
    @SerializedName("should_consume_focus")
    val shouldConsumeFocus: Boolean? = null,
    @Expose
    @SerializedName("subtitle")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("dismiss_data")
    private val dismissData: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    var currentText: String? = null
) : BaseSnippetData(),
  BackgroundStyled,
    BackgroundColorable, RecyclerItemData {
    /**
     * Wraps the code in a one-entry map under the key otp, so "1234" gives {otp=1234}; a null code
     * is kept as a null value rather than dropped.
     */
    fun createOtpParams(otp: String?): Map<String, Any?> {
        return mutableMapOf("otp" to otp)
    }
    data class OtpSnippetData(
        @Expose
        @SerializedName("length")
        val length: Int?=null,
        @Expose
        @SerializedName("button_data")
        val buttonData: ButtonData?=null,
       @Expose
       @SerializedName("type")
        val type: String?=null,
        @Expose
        @SerializedName("waiting_time")
        val resendOtpTimer: Int?=null,
        @Expose
        @SerializedName("submit_action")
        val submitAction: ActionItemData?=null,
        @Expose
        @SerializedName("id")
        override val id: String? =null,
        @Expose
        @SerializedName("should_consume_focus")
        val shouldConsumeFocus: Boolean? = null
    ):BaseTrackingData(),Identifiable,Serializable

}
