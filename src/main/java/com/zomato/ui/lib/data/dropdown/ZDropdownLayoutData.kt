/*
 * Describes a dropdown form field as parsed from JSON with Gson, including its hint and
 * placeholder texts, its option list, the ids of the selected options, validation and error
 * styling, and settings for showing picks as chips or loading options by search. Each JSON key
 * comes from the @SerializedName next to it. The nested types hold the chip styling, a response
 * body with a fresh option list, and the search request plus its preselected options. Most fields
 * are var or nullable, so a parsed object can be changed later and every key may be missing.
 */
package com.zomato.ui.lib.data.dropdown

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.APICallMultiActionResponse
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.FontData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable

import java.io.Serializable
import java.util.ArrayList

data class ZDropdownLayoutData(@Expose @SerializedName("hint") val hint: String? = null,
                               @Expose @SerializedName("extra_hint") val extraHint: String? = null,
                               @Expose @SerializedName("options") var options: ArrayList<ZDropdownOptionsData>? = null,
                               @Expose @SerializedName("option_selected_id") var optionsSelectedID: ArrayList<String>? = null,
                               @Expose @SerializedName("id") override var id: String? = null,
                               @Expose @SerializedName("force_dirty") val shouldForceDirty: Boolean? = null,
                               @Expose @SerializedName("input_type") val inputType: String? = null,
                               @Expose @SerializedName("is_optional") val isOptional: Boolean? = true,
                               @Expose @SerializedName("is_inactive") val isInactive: Boolean? = null,
                               @Expose @SerializedName("value") val text: TextData? = null,
                               @Expose @SerializedName("error_text") val errorText: String? = null,
                               @Expose @SerializedName("ime_action") val imeAction: String? = null,
                               @Expose @SerializedName("should_show_shake_animation") val shouldShowShakeAnimation: Boolean? = true,
                               @Expose @SerializedName("placeholder") val placeholder: TextData? = null,
                               @Expose @SerializedName("validation_regex") val validationRegex: String? = null,
                               @Expose @SerializedName("error_text_color") val errorTextColor: ColorData? = null,
                               @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
                               @Expose @SerializedName("multi_selection_config") val multiSelectionConfig: MultiSelectionConfig? = null,
                               @Expose @SerializedName("error_data") val errorData: TextData? = null,
                               @Expose @SerializedName("default_selected") var isDefaultSelected: Boolean? = null,
                               @Expose @SerializedName("allow_user_input") var isUserInputAllowed: Boolean? = null,
                               @Expose @SerializedName("dynamic_search") var dynamicSearchData: DynamicSearchData? = null,
                               var isValid: Boolean? = true,
                               var isValueChanged : Boolean = false,
                               var layoutConfigData: LayoutConfigData? = null) : Identifiable, Serializable {

    // Sets how chosen options are drawn as pills: the background color, title color and font, and
    // an optional right icon. Unlike the other fields, titleFont has no default and is non-null.
    data class MultiSelectionConfig(@Expose @SerializedName("pill_bgcolor") val chipBgColor: ColorData? = null,
                                    @Expose @SerializedName("title_color") val titleColor: ColorData? = null,
                                    @Expose @SerializedName("title_font") val titleFont: FontData,
                                    @Expose @SerializedName("right_icon") val chipRightIcon: IconData? = null) : Serializable

    // Response body that brings a new option list. It extends APICallMultiActionResponse, so it
    // can be used wherever that response type is expected.
    data class FetchOptionsApiData(@Expose @SerializedName("options")
                                   val options: List<ZDropdownOptionsData>? = null) : APICallMultiActionResponse(), Serializable

    // Pairs the API call that runs a search with the options that start out selected. Both are
    // optional and neither is required to use the other.
    data class DynamicSearchData(@Expose @SerializedName("api_data") val apiData: ApiCallActionData? = null,
                                 @Expose @SerializedName("preselected_options") val preSelectedOptions: List<ZDropdownOptionsData>? = null) : Serializable
}
