/*
 * Holds the parsed data for a type 3 text field snippet: a button, text shown before the field,
 * the input field itself, minimum and maximum amounts and an end icon flag. It also carries
 * spacing and snapshot settings. The fields are private and are read through getter methods.
 * equals and hashCode use the same eight values, so equal items get equal hashes.
 */
package com.zomato.ui.lib.organisms.snippets.textfield.type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

class TextFieldSnippetType3Data(
    @SerializedName("button")
    @Expose
    private val button: ButtonData? = null,
    @SerializedName("pre_textfield_text")
    @Expose
    private val preTextFieldText: TextData? = null,
    @SerializedName("textfield")
    @Expose
    private val textField: InputTextData? = null,
    @SerializedName("min_enter_amount")
    @Expose
    private val minEnterAmount: Long? = null,
    @SerializedName("max_enter_amount")
    @Expose
    private val maxEnterAmount: Long? = null,
    @SerializedName("end_icon_enabled")
    @Expose
    private val endIconEnabled: Boolean? = false,
    override var spacingConfiguration: SpacingConfiguration? = null,
    private var shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(),
    SpacingProvider,
    RecyclerItemData {

    /**
     * Some labels differ from the property names: button is printed as buttonData and
     * minEnterAmount as minAmount.
     */
    override fun toString(): String {
        return "TextFieldSnippetType3Data(buttonData=$button, pre_textfieldText=$preTextFieldText, textField=$textField, minAmount=$minEnterAmount, maxAmount=$maxEnterAmount, isEndIconEnabled=$endIconEnabled, spacingConfiguration=$spacingConfiguration, shouldIncludeInSnapshot=$shouldIncludeInSnapshot)"
    }

    /**
     * Compares all eight constructor values by their own equals and nothing from BaseSnippetData;
     * null or any type other than TextFieldSnippetType3Data gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldSnippetType3Data) return false

        if (button != other.button) return false
        if (preTextFieldText != other.preTextFieldText) return false
        if (textField != other.textField) return false
        if (minEnterAmount != other.minEnterAmount) return false
        if (maxEnterAmount != other.maxEnterAmount) return false
        if (endIconEnabled != other.endIconEnabled) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (shouldIncludeInSnapshot != other.shouldIncludeInSnapshot) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null value adds 0. If only button is set, with hash h, the result is h times 31 to
        // the seventh power, wrapping in Int arithmetic.
        var result = button?.hashCode() ?: 0
        result = 31 * result + (preTextFieldText?.hashCode() ?: 0)
        result = 31 * result + (textField?.hashCode() ?: 0)
        result = 31 * result + (minEnterAmount?.hashCode() ?: 0)
        result = 31 * result + (maxEnterAmount?.hashCode() ?: 0)
        result = 31 * result + (endIconEnabled?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (shouldIncludeInSnapshot?.hashCode() ?: 0)
        return result
    }

    /**
     * Plain getters for the private fields. shouldIncludeInSnapshot has none here, while
     * spacingConfiguration is already public as a SpacingProvider override.
     */
    fun getButton(): ButtonData? = button

    fun getMaxEnterAmount(): Long? = maxEnterAmount

    fun getMinEnterAmount(): Long? = minEnterAmount

    fun getPreTextFieldText(): TextData? = preTextFieldText

    fun getTextField(): InputTextData? = textField

    fun getEndIconEnabled(): Boolean? = endIconEnabled
}
