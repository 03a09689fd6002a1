/*
 * Describes one input field read from a JSON payload through Gson annotations: identity, input
 * type, display texts, current value, validation regex, length limit and several nullable flags.
 * Several fields are private and are reached only through getters with different names, such as
 * isDisabled, titleData and isSelected. The secondary constructor builds a fresh instance from
 * another one, field by field, and then copies that source's base tracking data onto the new
 * instance.
 */
package com.zomato.ui.atomiclib.data.inputtext

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

open class InputTextData(
    @SerializedName(value = "id", alternate = ["identifier"])
    @Expose
    val id: String? = null,

    @SerializedName("is_inactive")
    @Expose
    private val inactive: Boolean? = false,

    @SerializedName("is_optional")
    @Expose
    private val optional: Boolean? = null,

    @SerializedName("input_type")
    @Expose
    val inputType: String? = null,

    /**
     * Placeholder
     */
    @SerializedName("placeholder")
    @Expose
    val placeholder: TextData? = null,

    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null,

    @SerializedName("help_text")
    @Expose
    val helpText: TextData? = null,

    @SerializedName("value")
    @Expose
    val value: TextData? = null,

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    /**
     * Regex to validate the text
     */
    @SerializedName("validation_regex")
    @Expose
    val validationRegex: String? = null,

    @SerializedName("field_name")
    @Expose
    private val fieldName: String? = null,

    @SerializedName("default_selected")
    @Expose
    private val defaultSelected: Boolean? = null,

    @SerializedName("max_text_length")
    @Expose
    val maxTextLength: Int? = null,

    @SerializedName("should_show_end_icon")
    @Expose
    private val shouldShowEndIcon: Boolean? = null,

    @SerializedName("should_capitalize")
    @Expose
    private val shouldCapitalize: Boolean? = null,

    private val layoutConfig: LayoutConfigData? = null

) : BaseSnippetData(), Serializable {

    /**
     * Returns the private inactive value. The constructor default is false, but a payload that
     * sends null leaves it null.
     */
    val isDisabled: Boolean?
        get() = inactive

    /**
     * Public read-only access to the private title field.
     */
    val titleData: TextData?
        get() = title

    /**
     * Maps the JSON default_selected value to a selection flag and passes through null unchanged.
     */
    val isSelected: Boolean?
        get() = defaultSelected

    /**
     * A null source gives null for every copied field except inactive, which falls back to false.
     * shouldShowEndIcon, shouldCapitalize and layoutConfig are not passed, so they keep their null
     * defaults.
     */
    constructor(data: InputTextData?) : this(
        id = data?.id,
        inactive = data?.inactive ?: false,
        optional = data?.optional,
        inputType = data?.inputType,
        placeholder = data?.placeholder,
        errorText = data?.errorText,
        helpText = data?.helpText,
        value = data?.value,
        title = data?.title,
        validationRegex = data?.validationRegex,
        fieldName = data?.fieldName,
        defaultSelected = data?.defaultSelected,
        maxTextLength = data?.maxTextLength
    ) {
        // Runs only for a non-null source, so copying from null adds no tracking data.
        data?.let {
            extractAndSaveBaseTrackingData(data)
        }
    }
}
