/*
 * Holds the data that one input text row in a recycler list binds to, built from the API model
 * InputTextDataType3 through the companion's create or from. Most fields are fixed at
 * construction, but text, inputFilter, disableGrouping and id can change afterwards, text only
 * through setText. equals and hashCode cover all fourteen constructor fields, so changing a
 * mutable field changes both results.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext

import android.text.InputFilter
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.IdentificationData

import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.textfield.InputTextDataProvider

import java.text.DecimalFormat

/**
 * clickAction is private, so only this class reads it; create passes the API click action through
 * unchanged.
 */
class ZInputTextDataType3(
    val titleData: TextData2? = null,
    val placeHolderData: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    private var text: String? = null,
    val prefixText: TextData2? = null,
    val hintColor: StrokeColorData? = null,
    private val clickAction: ActionItemData? = null,
    val currencyFormatter: DecimalFormat? = null,
    var inputFilter: InputFilter? = null,
    val suffixTextData: TextData2? = null,
    var disableGrouping: Boolean? = null,
    override var id: String?= null,
    val identificationData: IdentificationData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null
) : RecyclerItemData, InputTextDataProvider, SpacingProvider {

    /**
     * Compares every constructor field, including the private text and clickAction;
     * currencyFormatter is a DecimalFormat, whose equals compares formatting settings rather than
     * identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is ZInputTextDataType3) {
            return false
        }

        other as ZInputTextDataType3

        if (titleData != other.titleData) {
            return false
        }

        if (placeHolderData != other.placeHolderData) {
            return false
        }

        if (subtitle2Data != other.subtitle2Data) {
            return false
        }

        if (text != other.text) {
            return false
        }

        if (prefixText != other.prefixText) {
            return false
        }

        if (hintColor != other.hintColor) {
            return false
        }

        if (clickAction != other.clickAction) {
            return false
        }

        if (currencyFormatter != other.currencyFormatter) {
            return false
        }

        if (inputFilter != other.inputFilter) {
            return false
        }

        if (suffixTextData != other.suffixTextData) {
            return false
        }

        if (disableGrouping != other.disableGrouping) {
            return false
        }

        if (id != other.id) {
            return false
        }

        if (identificationData != other.identificationData) {
            return false
        }

        if (spacingConfiguration != other.spacingConfiguration) {
            return false
        }

        return true
    }

    /**
     * Folds the same fourteen fields as equals with the 31 multiplier and 0 for null, so equal
     * objects hash alike; with every field null the result is 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (placeHolderData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (prefixText?.hashCode() ?: 0)
        result = 31 * result + (hintColor?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (currencyFormatter?.hashCode() ?: 0)
        result = 31 * result + (inputFilter?.hashCode() ?: 0)
        result = 31 * result + (suffixTextData?.hashCode() ?: 0)
        result = 31 * result + (disableGrouping?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (identificationData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        return result
    }

    /**
     * The only way to change text after construction; because text takes part in equals and
     * hashCode, changing it while the instance is a HashSet element or HashMap key leaves it filed
     * under its old hash.
     */
    fun setText(text: String?) {
        this.text = text
    }

    /**
     * Prints all fourteen fields in constructor order, including the private text and clickAction.
     */
    override fun toString(): String {
        return "ZInputTextDataType3(" +
                "titleData=$titleData, " +
                "placeHolderData=$placeHolderData, " +
                "subtitle2Data=$subtitle2Data, " +
                "text=$text, " +
                "prefixText=$prefixText, " +
                "hintColor=$hintColor, " +
                "clickAction=$clickAction, " +
                "currencyFormatter=$currencyFormatter, " +
                "inputFilter=$inputFilter, " +
                "suffixTextData=$suffixTextData, " +
                "disableGrouping=$disableGrouping, " +
                "id=$id, " +
                "identificationData=$identificationData, " +
                "spacingConfiguration=$spacingConfiguration" +
                ")"
    }

    /**
     * Being named Factory, Java callers reach these methods through ZInputTextDataType3.Factory.
     */
    companion object Factory {
        // The list converts the API data through from; it is create under the list's name.
        fun from(data: InputTextDataType3): ZInputTextDataType3 = create(data)

        // Converts the API data into the data bound by the view.
        fun create(data : InputTextDataType3) : ZInputTextDataType3{
            // The title passes 11, while the placeholder, prefix, subtitle2 and suffix all pass 49
            // as the first argument of TextData2.create. hintColor comes from the placeholder's
            // color, and the default hint color resource is looked up only when
            // StrokeColorData.create yields null, since the elvis right side runs lazily. text,
            // currencyFormatter, inputFilter, disableGrouping, id, identificationData and
            // spacingConfiguration are not set here and stay null.
            return ZInputTextDataType3(
                titleData = TextData2.create(11, data.titleData),
                placeHolderData = TextData2.create(49, data.placeholder),
                hintColor = StrokeColorData.create(data.placeholder?.color)
                    ?: StrokeColorData.fromColor(ResourceUtils.getColor(ColorResources.defaultHintColor)),
                clickAction = data.clickAction,
                prefixText = TextData2.create(49, data.prefixData),
                subtitle2Data = TextData2.create(49, data.subtitle2Data),
                suffixTextData = TextData2.create(49, data.suffixData)
            )
        }
    }
}
