/*
 * Holds the settings for an OTP-entry onboarding step: the OTP field data, a bottom button, title,
 * subtitle, background colour and click action, each read by Gson from the key in its annotation.
 * OnboardingSnippetType1Data's deserializer builds one when the snippet type is "otp", and
 * OtpSnippetTypeFieldsVR renders it.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.otpField.OtpFieldSnippetType1Data

data class OTPSnippetTypeFieldsData(
    @Expose @SerializedName(value = "id") override val id: String? = null,

    @Expose @SerializedName(value = "otp_snippet_data") val otpSnippetData: OtpFieldSnippetType1Data.OtpSnippetData? = null,

    @Expose @SerializedName(value = "bottom_button") val bottomButton: ButtonData? = null,

    @Expose @SerializedName(value = "should_consume_focus") val shouldConsumeFocus: Boolean? = null,

    private val layoutConfigData: LayoutConfigData? = null,

    @Expose @SerializedName(value = "click_action") override var clickAction: ActionItemData? = null,

    @Expose @SerializedName(value = "bg_color") var bgColor: ColorData? = null,

    @Expose @SerializedName(value = "title") var titleData: TextData? = null,

    @Expose @SerializedName(value = "subtitle") var subtitleData: TextData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,
    ) : InteractiveBaseSnippetData(), RvHelperMarker, SpacingProvider, Identifiable
