/*
 * Holds Gson-mapped data for a type-2 form snippet: header, title, subtitle, a list of input
 * fields, colours, separator, orientation, bottom container and spacing. Client-side state such as
 * enabled, extras, highlighted, readOnly and skipValidation sits beside the mapped data and has no
 * Gson annotations. Validity is not stored: it is computed on each read by scanning inputFields
 * through TextFieldValidator.
 */
package com.zomato.ui.lib.data.formfieldtype2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.SpacingConfigHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.textfield.InputFieldData
import com.zomato.ui.lib.data.textfield.TextFieldData
import com.zomato.ui.lib.utils.TextFieldValidator
import java.io.Serializable

/**
 * Unlike the neighbouring data classes, this is a plain class, so it gets no generated copy or
 * component functions. The trailing constructor values lack SerializedName and Expose, so no JSON
 * key maps to them.
 */
class FormFieldDataType2(
    @SerializedName("header_data")
    @Expose
    val headerData: HeaderData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("input_fields")
    @Expose
    val inputFields: ArrayList<InputFieldData>? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("id")
    @Expose
    override val id: String? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,

    @SerializedName("should_add_inside_template")
    @Expose
    private val shouldAddInsideTemplate: Boolean? = null,

    @SerializedName("bottom_separator")
    @Expose
    val bottomSeparator: SnippetConfigSeparator? = null,

    @SerializedName("show_error_on_focus_change")
    @Expose
    val showErrorOnFocusChange: Boolean? = null,

    @SerializedName("orientation")
    @Expose
    val orientation: String? = null,

    @SerializedName("bottom_container_data")
    @Expose
    val bottomContainerData: FormFieldType2BottomContainer? = null,

    @SerializedName("spacing_config")
    @Expose
    private var spacingConfig: SpacingConfigData? = null,

    private val defaultValues: HashMap<String, Any?> = HashMap(),

    var enabled: Boolean? = false,

    var extras: HashMap<String, Any?>? = null,

    var highlighted: Boolean? = null,

    val layoutConfig: LayoutConfigData? = null,

    val readOnly: Boolean? = false,

    var skipValidation: Boolean? = null
) : BaseSnippetData(), BackgroundStyled, RecyclerItemData, Serializable, BackgroundColorable, Identifiable, SpacingConfigHolder {

    // This setter replaces whatever spacing_config was read from JSON. After the call,
    // getSpacingConfig returns the new value, including null.
    override fun setSpacingConfig(spacingConfig: SpacingConfigData?) {
        this.spacingConfig = spacingConfig
    }

    override fun getSpacingConfig(): SpacingConfigData? {
        return spacingConfig
    }

    /** The first text field whose text breaks its rules (see TextFieldValidator); null when all pass. */
    val invalidField: InputFieldData?
        get() = inputFields?.firstOrNull { input ->
            (input.itemData as? TextFieldData)?.let { !TextFieldValidator.isValid(it, it.value?.text) } == true
        }

    // Never cached: each read runs the scan again, so edits to field values are picked up. When
    // inputFields is null or empty, invalidField is null and this is true. Items whose itemData is
    // not TextFieldData never make it false.
    val isInputValid: Boolean
        get() = invalidField == null

    // Returns the same map instance this object holds, not a copy. Entries a caller puts or
    // removes stay visible on later calls.
    fun getDefaultValues(): HashMap<String, Any?>{ return defaultValues}

}
