/*
 * Models the editable field of a type-4 input card, built on InputTextData. Gson fills prefix,
 * animated title, max value and click action from JSON. The current text, enabled flag, decimal
 * format and input filter are set in code after parsing. Equality, hashing and the string form use
 * only the four JSON fields.
 */
package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import android.text.InputFilter
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.inputtext.InputTextData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import java.text.DecimalFormat

class InputText4FieldData(
    @SerializedName("prefix") @Expose val prefix: TextData? = null,
    @SerializedName("animated_title") @Expose val animatedTitle: TextData? = null,
    @SerializedName("max_value") @Expose private val maxValue: Long? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null
) : InputTextData(), Serializable {

    /**
     * This is the only way to write text from outside, since the backing property is private.
     */
    fun setText(text: String?) {
        this.text = text
    }

    private var text: String? = null

    /**
     * Nullable, so a caller can tell "not set" apart from an explicit true or false.
     */
    var isEnabled: Boolean? = null

    var decimalFormat: DecimalFormat? = null

    /**
     * text, isEnabled, decimalFormat, inputFilter and inherited InputTextData state are not
     * compared, so two fields holding different typed text still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputText4FieldData) return false

        if (prefix != other.prefix) return false
        if (animatedTitle != other.animatedTitle) return false
        if (maxValue != other.maxValue) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Hashes the same four fields equals compares, which keeps equal objects on equal hashes.
     */
    override fun hashCode(): Int {
        var result = prefix?.hashCode() ?: 0
        result = 31 * result + (animatedTitle?.hashCode() ?: 0)
        result = 31 * result + (maxValue?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "InputText4FieldData(prefix=$prefix, animatedTitle=$animatedTitle, maxValue=$maxValue, clickAction=$clickAction)"
    }

    /**
     * Not part of equals, hashCode or toString.
     */
    var inputFilter: InputFilter? = null
}
