/*
 * A Gson model of a snippet dialog's content: its snippets, how it closes, how it is sized, and an
 * optional footer. Every field is nullable with a null default, so a key absent from the JSON
 * reads as null. All three classes are Serializable, since the nested ones must be for the outer
 * one to serialize.
 */
package com.zomato.android.zcommons.genericsnippetslist

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * What GenericSnippetDialogFragment shows: its snippets, whether a tap outside or back closes it,
 * its side padding (dp), the share of the screen's height its list may take, and its footer.
 */
class GenericDialogData(
    @Expose @SerializedName("items") val items: List<SnippetResponseData>? = null,
    @Expose @SerializedName("cancellable_on_outside_touch") val cancellableOnOutsideTouch: Boolean? = null,
    @Expose @SerializedName("side_padding") val sidePadding: Float? = null,
    @Expose @SerializedName("dialog_height_ratio") val dialogHeightRatio: Float? = null,
    @Expose @SerializedName("footer") val footer: Footer? = null,
) : Serializable {

    /**
     * The dialog's bottom area: two separators, a title and subtitle, a bordered container and up
     * to two buttons, each of them optional.
     */
    class Footer(
        @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("separator2") val separator2: SnippetConfigSeparator? = null,
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("subtitle1") val subtitle1: TextData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null,
        @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
        @Expose @SerializedName("bottom_button2") val bottomButton2: ButtonData? = null,
    ) : Serializable

    /**
     * A titled strip inside the footer, with a leading image and its own background and border
     * colours.
     */
    class BottomContainer(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("start_image") val startImage: ImageData? = null,
        @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
        @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    ) : Serializable
}
