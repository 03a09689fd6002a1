/*
 * Holds the state of a phone-number input field. From JSON it takes the country code and flag, the
 * entered value, length and regex limits, help, error and subtitle texts, and flags for optional,
 * read-only, inactive and country-picker behaviour. The unannotated properties (inputData,
 * isValid, requestObject, countryCodeChangeable, focusedBoxStrokeColor) have no JSON keys, and
 * requestObject pairs the number with its ISD code in a PhoneNumberDataStateInfo. Several fields
 * are var, so the instance can be changed in place after parsing.
 */
package com.zomato.ui.lib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.textfield.TextFieldItem

import java.io.Serializable
import java.util.HashMap

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson keeps the
 * defaults for absent keys: isValid stays true and isOptional stays false. An explicit JSON null
 * still overwrites a default, so the nullable Boolean flags can end up null. Because id, value,
 * isValid and the other vars feed the generated hashCode, changing them while the object is in a
 * hash-based collection breaks lookups.
 */
data class PhoneNumberData(
        @Expose
        @SerializedName("country_isd_code")
        var countryIsdCode: Int? = null,
        @Expose
        @SerializedName("country_flag_url")
        var countryFlagUrl: String? = null,
        @Expose
        @SerializedName("should_show_country_selector")
        private val shouldShowCountrySelector : Boolean? = null,
        @Expose
        @SerializedName("value")
        var value: TextData? = null,
        @Expose
        @SerializedName("right_icon")
        private val rightIcon: IconData? = null,
        @Expose
        @SerializedName("is_inactive")
        val isInactive: Boolean? = null,
        @Expose
        @SerializedName("max_length")
        val maxLength: Int? = null,
        @Expose
        @SerializedName("id")
        override var id: String? = null,
        @Expose
        @SerializedName("help_text")
        val helpText: TextData? = null,
        @Expose
        @SerializedName("error_text")
        val errorText: TextData? = null,
        @Expose
        @SerializedName("contact_id")
        private val contactId: TextData? = null,
        @Expose
        @SerializedName("is_optional")
        val isOptional: Boolean? =false,
        @Expose
        @SerializedName("validation_regex")
        val validationRegex: String? = null,
        @Expose
        @SerializedName("enable_country_picker")
        val enableCountryPicker: Boolean? = false,
        @Expose
        @SerializedName("ime_action")
        val imeAction: String? = null,
        val inputData: HashMap<String,Any?>? = hashMapOf(),
        var isValid: Boolean? = true,
        var requestObject: PhoneNumberDataStateInfo? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitle: TextData? = null,
        @Expose
        @SerializedName("initial_error_text")
        var initialErrorText: TextData? = null,
        @Expose
        @SerializedName("is_read_only")
        val isReadOnly: Boolean? = false,
        val countryCodeChangeable: Boolean = false,
        val focusedBoxStrokeColor :ColorData? = null
        
): BaseTrackingData(), RecyclerItemData, TextFieldItem, Serializable {
}
