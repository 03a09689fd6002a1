/*
 * Describes what TalkBack should read for a view: the text, a hint, custom actions and flags for
 * enabling accessibility and marking a heading. Text, hint and actions come from JSON through Gson
 * and stay private, with getters for text and hint only. equals, hashCode and toString cover the
 * five constructor properties.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AccessibilityVoiceOverData(
        /**
         * Text which needs to read out in TalkBack
         */
        @Expose
        @SerializedName("text")
        private val accessibilityTextToRead: String? = null,

        /**
         * Hint which needs to read out in TalkBack
         */
        @Expose
        @SerializedName("description")
        private val accessibilityHintToRead: String? = null,

        /**
         * Custom accessibility actions
         */
        @Expose
        @SerializedName("actions")
        private val accessibilityActions: List<AccessibilityActionData>? = null,

        /**
         * Talk back enable/disable flag
         */
        var allowViewAccessibility: Boolean? = null,

        /**
         * Flag to indicate the view is accessibility view heading
         */
        val allowViewAccessibilityHeading: Boolean? = null
) : Serializable {
    /**
     * Read-only views of the private text and hint; accessibilityActions has no getter here.
     */
    val textToRead: String? get() = accessibilityTextToRead
    val hintToRead: String? get() = accessibilityHintToRead

    /** Whether the view reads as something to tap (a button); the JSON key is chosen here. */
    @Expose
    @SerializedName("is_actionable")
    val isActionable: Boolean? = null
    /**
     * isActionable is left out here and in equals and hashCode, so two instances that differ only
     * in it compare equal.
     */
    override fun toString(): String {
        return "AccessibilityVoiceOverData(accessibilityTextToRead=$accessibilityTextToRead," +
                " accessibilityHintToRead=$accessibilityHintToRead, accessibilityActions=$accessibilityActions," +
                " allowViewAccessibility=$allowViewAccessibility, allowViewAccessibilityHeading=$allowViewAccessibilityHeading)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AccessibilityVoiceOverData) return false

        if (accessibilityTextToRead != other.accessibilityTextToRead)
            return false
        if (accessibilityHintToRead != other.accessibilityHintToRead)
            return false
        if (accessibilityActions != other.accessibilityActions)
            return false
        if (allowViewAccessibility != other.allowViewAccessibility)
            return false
        if (allowViewAccessibilityHeading != other.allowViewAccessibilityHeading)
            return false

        return true
    }

    /**
     * Each of the five properties is folded in with the factor 31, and a null one adds 0.
     */
    override fun hashCode(): Int {
        var result = accessibilityTextToRead?.hashCode() ?: 0
        result = 31 * result + (accessibilityHintToRead?.hashCode() ?: 0)
        result = 31 * result + (accessibilityActions?.hashCode() ?: 0)
        result = 31 * result + (allowViewAccessibility?.hashCode() ?: 0)
        result = 31 * result + (allowViewAccessibilityHeading?.hashCode() ?: 0)
        return result
    }
}
