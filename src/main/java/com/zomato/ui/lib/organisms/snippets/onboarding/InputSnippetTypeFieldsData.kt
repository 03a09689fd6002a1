/*
 * Holds the parsed data for an onboarding input snippet: a text field, a list of consent
 * checkboxes, a bottom button, an optional title and subtitle, and a background colour. It extends
 * InteractiveBaseSnippetData and supplies clickAction and secondaryClickActions. It provides
 * spacing through SpacingProvider and an id through Identifiable. The JSON key consent_info fills
 * checkBoxesData and text_field_object fills textFieldData, so the Kotlin names differ from the
 * wire names.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.textfield.TextFieldData

data class InputSnippetTypeFieldsData(
    @Expose
    @SerializedName("id")
    override val id: String? = null,

    @Expose
    @SerializedName("text_field_object")
    val textFieldData: TextFieldData? = null,

    @Expose
    @SerializedName("consent_info")
    val checkBoxesData: List<CheckBoxData>? = null,

    @Expose
    @SerializedName("button")
    val bottomButton: ButtonData? = null,

    val layoutConfigData: LayoutConfigData? = null,

    @Expose
    @SerializedName("click_action")
    override var clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("bg_color")
    var bgColor: ColorData? = null,

    @Expose
    @SerializedName("title")
    var titleData: TextData? = null,

    @Expose
    @SerializedName("subtitle")
    var subtitleData: TextData? = null,

    override val spacingConfiguration: SpacingConfiguration? = null,

    override val secondaryClickActions: List<ActionItemData>? = null

) : InteractiveBaseSnippetData(), RvHelperMarker, SpacingProvider, Identifiable
