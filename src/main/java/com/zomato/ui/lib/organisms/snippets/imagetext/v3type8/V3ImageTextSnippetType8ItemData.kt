/*
 * Describes one entry of the type 8 image-text snippet by mapping the JSON keys title, subtitle1,
 * left_image, right_image, title_tag, bottom_button and click_action onto typed models. It extends
 * BaseTrackingData and is Serializable. It overrides equality, hashing and toString so that
 * entries compare by content.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

import java.io.Serializable

/**
 * Every property is optional and defaults to null, so a JSON object that lacks a key still parses
 * and leaves that part absent.
 */
class V3ImageTextSnippetType8ItemData(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitle1Data: TextData? = null,
    @Expose
    @SerializedName("left_image")
    val leftImageData: ImageData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImageData: ImageData? = null,
    @Expose
    @SerializedName("title_tag")
    val titleTagData: TagData? = null,
    @Expose
    @SerializedName(value = "bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null
) : BaseTrackingData(), Serializable {
    /**
     * Compares only the seven constructor properties, in declaration order, and returns false at
     * the first mismatch. Nothing inherited from BaseTrackingData takes part, so entries that
     * differ only there count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetType8ItemData) return false

        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (leftImageData != other.leftImageData) return false
        if (rightImageData != other.rightImageData) return false
        if (titleTagData != other.titleTagData) return false
        if (bottomButton != other.bottomButton) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Uses the same seven properties as equals, which keeps equal entries on equal hashes. For
     * example, with only titleData set to a value that hashes to 5, the result is 5 times 31 to
     * the sixth power, because six later steps each multiply by 31 and add 0.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (leftImageData?.hashCode() ?: 0)
        result = 31 * result + (rightImageData?.hashCode() ?: 0)
        result = 31 * result + (titleTagData?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "V3ImageTextSnippetType8ItemData(titleData=$titleData, subtitle1Data=$subtitle1Data, leftImageData=$leftImageData, rightImageData=$rightImageData, titleTagData=$titleTagData, bottomButton=$bottomButton, clickAction=$clickAction)"
    }
}
