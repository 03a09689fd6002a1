/*
 * Carries the data for another checkbox snippet variant, parsed by Gson from JSON keys such as
 * "left_image", "right_button" and "subtitle_separator_color", and used as a recycler list item.
 * Every property is a read-only val with a null default, so its references are fixed once the
 * object is built, and a missing key stays null. equals, hashCode and toString each cover the same
 * twelve properties in the same order. None of them calls into BaseSnippetData, so inherited state
 * never affects equality.
 */
package com.zomato.ui.lib.organisms.snippets.checkbox.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Unlike the type-6 data, this class has no id, parent id or span configuration, so equals cannot
 * tell apart two snippets with identical content.
 */
class CheckBoxSnippetType7Data(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("left_image") val leftImage: ImageData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("checkbox") val checkBoxData: CheckBoxData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null,
    @Expose @SerializedName("elevation") val viewElevation: Int? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("should_show_subtitle_separator") val shouldShowSubtitleSeparator: Boolean? = null,
    @Expose @SerializedName("subtitle_separator_color") val subtitleSeparatorColor: ColorData? = null,
) : BaseSnippetData(),
    RecyclerItemData {
    /**
     * Each == is null-safe and uses the field type's own equals. The first mismatch returns false
     * at once, and because the class is final, the is-check only accepts this exact type.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckBoxSnippetType7Data) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (leftImage != other.leftImage) return false
        if (bottomSeparator != other.bottomSeparator) return false
        if (clickAction != other.clickAction) return false
        if (checkBoxData != other.checkBoxData) return false
        if (rightIcon != other.rightIcon) return false
        if (gradientColorData != other.gradientColorData) return false
        if (viewElevation != other.viewElevation) return false
        if (rightButton != other.rightButton) return false
        if (shouldShowSubtitleSeparator != other.shouldShowSubtitleSeparator) return false
        if (subtitleSeparatorColor != other.subtitleSeparatorColor) return false
        return true
    }

    /**
     * Starts from title's hash and multiplies the running value by 31 before adding each next
     * field's hash, with null counting as 0. For example, if only subtitleSeparatorColor is set
     * and it hashes to 7, every earlier step stays 0 and the result is 7. Add any new property
     * here and in equals together.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + leftImage.hashCode()
        result = 31 * result + bottomSeparator.hashCode()
        result = 31 * result + clickAction.hashCode()
        result = 31 * result + checkBoxData.hashCode()
        result = 31 * result + rightIcon.hashCode()
        result = 31 * result + gradientColorData.hashCode()
        result = 31 * result + viewElevation.hashCode()
        result = 31 * result + rightButton.hashCode()
        result = 31 * result + shouldShowSubtitleSeparator.hashCode()
        result = 31 * result + subtitleSeparatorColor.hashCode()
        return result
    }

    /**
     * The string is written out by hand, so a new property needs a matching entry here to show up
     * in logs.
     */
    override fun toString(): String {
        return "CheckBoxSnippetType7Data(title=$title, subtitle=$subtitle, leftImage=$leftImage, bottomSeparator=$bottomSeparator, clickAction=$clickAction, checkBoxData=$checkBoxData, rightIcon=$rightIcon, gradientColorData=$gradientColorData, viewElevation=$viewElevation, rightButton=$rightButton, shouldShowSubtitleSeparator=$shouldShowSubtitleSeparator, subtitleSeparatorColor=$subtitleSeparatorColor)"
    }
}
