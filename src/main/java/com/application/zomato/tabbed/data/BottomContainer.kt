/*
 * Describes a bottom container read from JSON: an image, a title, a right image, a background
 * colour, a click action, a tag and a top separator, each null when its key is missing. It extends
 * BaseTrackingData and implements Serializable, so writing it with Java serialization also needs
 * every non-null nested value to be Serializable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

data class BottomContainer(@SerializedName("image") @Expose private val imageData: ImageData? = null,
                           @SerializedName("title") @Expose private val title: TextData? = null,
                           @SerializedName("right_image") @Expose private val rightImageData: ImageData? = null,
                           @SerializedName("bg_color") @Expose private val bgColor: ColorData? = null,
                           @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
                           @SerializedName("right_container") @Expose private val tagData: TagData? = null,
                           @SerializedName("top_separator") @Expose private val topSeparator: SnippetConfigSeparator? = null)
    : BaseTrackingData(), Serializable {
    override fun toString(): String {
        return "BottomContainer(imageData=$imageData, title=$title, rightImageData=$rightImageData, bgColor=$bgColor, clickAction=$clickAction, tagData=$tagData, topSeparator=$topSeparator)"
    }
}
