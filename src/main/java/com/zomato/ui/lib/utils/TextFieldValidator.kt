package com.zomato.ui.lib.utils

import com.zomato.ui.lib.data.textfield.TextFieldData

/**
 * The rules a form's text field holds its typed text to. An empty text passes unless the field is
 * mandatory or not optional; any other text must be between the field's minimum and maximum
 * length, match its validation regex, and, when the field gives a minimum or maximum value, be a
 * whole number in that range.
 */
object TextFieldValidator {
    @JvmStatic
    fun isValid(field: TextFieldData, text: CharSequence?): Boolean {
        val value = text?.toString()?.trim().orEmpty()
        if (value.isEmpty()) {
            return field.isMandatory != true && field.isOptional != false
        }
        field.minTextLength?.let { if (value.length < it) return false }
        field.maxTextLength?.let { if (value.length > it) return false }
        field.validationRegex?.takeIf { it.isNotEmpty() }?.let { if (!Regex(it).matches(value)) return false }
        if (field.minValue != null || field.maxValue != null) {
            val number = value.toIntOrNull() ?: return false
            field.minValue?.let { if (number < it) return false }
            field.maxValue?.let { if (number > it) return false }
        }
        return true
    }
}
