/*
 * Describes the address form screen as it arrives in JSON: field templates and their mappings, an
 * address replacement config, header, search and top snippets, audio instructions, contact
 * details, a primary button with enabled and disabled colors, and the background. Every property
 * is nullable with a null default, so Gson leaves any missing key unset.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.instructions.v2.data.LocationAudioData
import java.io.Serializable

/**
 * selectedTemplateId is the only var: it starts from default_template_id and can be reassigned
 * later, while every other property keeps its parsed value. Each top snippet goes through
 * AddressTemplateTopSnippetDataDeserializer.
 */
data class AddressTemplate(
    @Expose
    @SerializedName("default_template_id")
    var selectedTemplateId: Int? = null,

    @Expose
    @SerializedName("top_snippet")
    val pinLocationInfo: LocationHeaderV3Data? = null,

    @Expose
    @SerializedName("search_snippet")
    val searchSnippet: LocationSearchViewData? = null,

    @Expose
    @SerializedName("template_mapping")
    val fieldTemplateMapping: ArrayList<FieldTemplateMapping>? = null,

    @Expose
    @SerializedName("address_replacement_config")
    val addressReplacementConfig: AddressReplacementConfig? = null,

    @Expose
    @SerializedName("templates")
    val fieldTemplates: ArrayList<FieldTemplate>? = null,

    @Expose
    @SerializedName("primary_button")
    val primaryButton: ButtonData? = null,

    @Expose
    @SerializedName("primary_button_enabled_color")
    val primaryButtonEnabledColor: ColorData? = null,

    @Expose
    @SerializedName("primary_button_disabled_color")
    val primaryButtonDisabledColor: ColorData? = null,

    @Expose
    @SerializedName("audio_instruction_snippet")
    val locationAudioData: LocationAudioData? = null,

    @Expose
    @SerializedName("form_field_snippet_type_2")
    val ofseContactDetails: FormFieldDataType2? = null,

    @Expose
    @SerializedName("top_snippets")
    val topSnippets: ArrayList<AddressTemplateTopSnippetData>? = null,

    @Expose
    @SerializedName("show_section_as_cards")
    val showSectionsCards: Boolean? = null,

    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
) : Serializable
