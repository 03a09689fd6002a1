/*
 * Checks TextFieldValidator.isValid against three kinds of rule: emptiness against the optional
 * and mandatory flags, text length and regex, and whole-number value limits. Each assertion builds
 * a TextFieldData and passes it a raw string or null.
 */
package com.zomato.ui.lib.utils

import com.zomato.ui.lib.data.textfield.TextFieldData
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TextFieldValidatorTest {

    @Test
    fun anEmptyFieldPassesOnlyWhenItIsOptional() {
        // A default TextFieldData accepts a string of only spaces. Marking the field mandatory, or
        // not optional, makes empty and null input fail.
        assertTrue(TextFieldValidator.isValid(TextFieldData(), "  "))
        assertFalse(TextFieldValidator.isValid(TextFieldData(isMandatory = true), ""))
        assertFalse(TextFieldValidator.isValid(TextFieldData(isOptional = false), null))
    }

    @Test
    fun aTextMustFitTheLengthsAndTheRegex() {
        // Exactly six digits: 56001 fails the minimum of 6, 5600012 fails the maximum of 6, and
        // 56000a has the right length but fails the regex.
        val pin = TextFieldData(validationRegex = "[0-9]+", minTextLength = 6, maxTextLength = 6)
        assertTrue(TextFieldValidator.isValid(pin, "560001"))
        assertFalse(TextFieldValidator.isValid(pin, "56001"))
        assertFalse(TextFieldValidator.isValid(pin, "5600012"))
        assertFalse(TextFieldValidator.isValid(pin, "56000a"))
    }

    @Test
    fun aFieldWithValueLimitsTakesOnlyAWholeNumberInRange() {
        // The limits are inclusive. 10 passes, 0 and 11 fall outside 1..10, and text that is not a
        // number fails.
        val quantity = TextFieldData(minValue = 1, maxValue = 10)
        assertTrue(TextFieldValidator.isValid(quantity, "10"))
        assertFalse(TextFieldValidator.isValid(quantity, "0"))
        assertFalse(TextFieldValidator.isValid(quantity, "11"))
        assertFalse(TextFieldValidator.isValid(quantity, "two"))
    }
}
