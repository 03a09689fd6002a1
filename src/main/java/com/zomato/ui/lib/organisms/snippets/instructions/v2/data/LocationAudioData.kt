/*
 * Describes the audio-instruction snippet for a location. It carries the URLs used to upload and
 * play a recording, the title and subtitle texts, an icon button, an editability flag, and the
 * actions to run on click, record error, success and removal.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * uploadAudioUrl, uploadUrl and displayUrl are var, so they can be replaced after parsing without
 * rebuilding the snippet. Two of them use the same JSON keys, display_url and upload_url, as
 * SaveAudioInstructionResponse. All other fields are val and stay as parsed. Every field is
 * nullable, so a missing key leaves null rather than failing. clickAction fulfils
 * ClickActionProvider, and headerData reuses the header type of the delivery-instructions snippet.
 */
data class LocationAudioData(
    @Expose @SerializedName("upload_audio_url") var uploadAudioUrl: String?= null,
    @Expose @SerializedName("upload_url") var uploadUrl: String?= null,
    @Expose @SerializedName("should_remove_bottom_margin") val shouldRemoveBottomMargin: Boolean? = null,
    @Expose @SerializedName("display_url") var displayUrl: String?= null,
    @Expose @SerializedName("title") val title : TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle1 : TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2 : TextData? = null,
    @Expose @SerializedName("subtitle3") val subtitle3 : TextData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("icon_button") val iconButton: ButtonData? = null,
    @Expose @SerializedName("is_editable") val isEditable : Boolean? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    @Expose @SerializedName("record_error_action") val recordErrorAction : ActionItemData? = null,
    @Expose @SerializedName("header_data") val headerData: DeliveryInstructionsHeaderData? = null,
    @Expose @SerializedName("success_action") val successAction: ActionItemData? = null,
    @Expose @SerializedName("remove_action") val removeAction: ActionItemData? = null,
    @Expose @SerializedName("audio_instructions_data") val audioInstructionsData: AudioInstructionsViewData? = null
): BaseSnippetData(), RecyclerItemData, ClickActionProvider
