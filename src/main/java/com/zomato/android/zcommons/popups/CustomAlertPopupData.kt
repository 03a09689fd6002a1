/*
 * Holds the content and styling of a custom alert popup: texts, images, a button, a tag,
 * background, separator and dismissal options, plus a tracking map. It is a mutable, serializable
 * value object that also extends the tracking base type. equals, hashCode and toString are written
 * by hand over all 23 constructor properties, in the same order. Any state inherited from
 * BaseTrackingData is left out of all three. Because most properties are var, the hash changes
 * when one is reassigned, so an instance should not be mutated while it is a key in a hash-based
 * collection.
 */
package com.zomato.android.zcommons.popups

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

class CustomAlertPopupData(
    var title: TextData? = null,
    var subtitle: TextData? = null,
    var subtitle2: TextData? = null,
    var imageData: ImageData? = null,
    val imageTopData: ImageData? = null,
    var actionButton: ButtonData? = null,
    var defaultTitleFontType: Int? = 38,
    var autoDismissTime: Int = 0,
    var overlayConfettiAnimation: AnimationData? = null,
    val shouldAddCustomSubtitlePadding: Boolean? = false,
    var showingPopupId: String? = null,
    private var offerUnlockPopupType: String? = null,
    private var popupPriority: Int? = null,
    var header: TextData? = null,
    val trackingHashMap: HashMap<String, String> = HashMap(),
    var tagData : TagData? = null,
    var shouldShowCrossButton: Boolean? = null,
    val dimAmount: Float? = null,
    val bgImage: ImageData? = null,
    val bgColor: ColorData? = null,
    val shouldShowSeparator1: Boolean? = false,
    val separator1ColorData: ColorData? = null,
    val separator1GradientColorData: GradientColorData? = null
) : BaseTrackingData(), Serializable {

    /**
     * Checks reference identity, then type, then each property with Kotlin's null-safe != and
     * returns false at the first difference, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CustomAlertPopupData) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (subtitle2 != other.subtitle2) return false
        if (imageData != other.imageData) return false
        if (imageTopData != other.imageTopData) return false
        if (actionButton != other.actionButton) return false
        if (defaultTitleFontType != other.defaultTitleFontType) return false
        if (autoDismissTime != other.autoDismissTime) return false
        if (overlayConfettiAnimation != other.overlayConfettiAnimation) return false
        if (shouldAddCustomSubtitlePadding != other.shouldAddCustomSubtitlePadding) return false
        if (showingPopupId != other.showingPopupId) return false
        if (offerUnlockPopupType != other.offerUnlockPopupType) return false
        if (popupPriority != other.popupPriority) return false
        if (header != other.header) return false
        // Compares map contents, not identity, so two maps with the same entries match whatever
        // their insertion order.
        if (trackingHashMap != other.trackingHashMap) return false
        if (tagData != other.tagData) return false
        if (shouldShowCrossButton != other.shouldShowCrossButton) return false
        if (dimAmount != other.dimAmount) return false
        if (bgImage != other.bgImage) return false
        if (bgColor != other.bgColor) return false
        if (shouldShowSeparator1 != other.shouldShowSeparator1) return false
        if (separator1ColorData != other.separator1ColorData) return false
        if (separator1GradientColorData != other.separator1GradientColorData) return false

        return true
    }

    /**
     * Follows the usual 31-multiplier scheme in the same property order as equals, so equal
     * instances give equal hashes; a null counts as 0, and Int overflow simply wraps. For example,
     * a title hash of 5 followed by a null subtitle gives 31*5+0 = 155.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (imageTopData?.hashCode() ?: 0)
        result = 31 * result + (actionButton?.hashCode() ?: 0)
        result = 31 * result + (defaultTitleFontType?.hashCode() ?: 0)
        // autoDismissTime is a non-null Int whose hash is its own value, so it is added directly.
        result = 31 * result + autoDismissTime
        result = 31 * result + (overlayConfettiAnimation?.hashCode() ?: 0)
        result = 31 * result + (shouldAddCustomSubtitlePadding?.hashCode() ?: 0)
        result = 31 * result + (showingPopupId?.hashCode() ?: 0)
        result = 31 * result + (offerUnlockPopupType?.hashCode() ?: 0)
        result = 31 * result + (popupPriority?.hashCode() ?: 0)
        result = 31 * result + (header?.hashCode() ?: 0)
        // trackingHashMap is never null; an empty map contributes 0.
        result = 31 * result + trackingHashMap.hashCode()
        result = 31 * result + (tagData?.hashCode() ?: 0)
        result = 31 * result + (shouldShowCrossButton?.hashCode() ?: 0)
        result = 31 * result + (dimAmount?.hashCode() ?: 0)
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldShowSeparator1?.hashCode() ?: 0)
        result = 31 * result + (separator1ColorData?.hashCode() ?: 0)
        result = 31 * result + (separator1GradientColorData?.hashCode() ?: 0)
        return result
    }

    /**
     * Includes the private offerUnlockPopupType and popupPriority, so logged output shows them
     * even though callers cannot read them, and nested values print through their own toString.
     */
    override fun toString(): String {
        return "CustomAlertPopupData(title=$title, subtitle=$subtitle, subtitle2=$subtitle2, imageData=$imageData, imageTopData=$imageTopData, actionButton=$actionButton, defaultTitleFontType=$defaultTitleFontType, autoDismissTime=$autoDismissTime, overlayConfettiAnimation=$overlayConfettiAnimation, shouldAddCustomSubtitlePadding=$shouldAddCustomSubtitlePadding, showingPopupId=$showingPopupId, offerUnlockPopupType=$offerUnlockPopupType, popupPriority=$popupPriority, header=$header, trackingHashMap=$trackingHashMap, tagData=$tagData, shouldShowCrossButton=$shouldShowCrossButton, dimAmount=$dimAmount, bgImage=$bgImage, bgColor=$bgColor, shouldShowSeparator1=$shouldShowSeparator1, separator1ColorData=$separator1ColorData, separator1GradientColorData=$separator1GradientColorData)"
    }
}
