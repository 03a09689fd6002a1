/*
 * Carries the bottom block of a ticket snippet: three texts on the left, three on the right, a
 * button and an image. Gson maps each of them from its own JSON key, and every one of them may be
 * absent. It is Serializable, like TicketSnippetType9Data, which holds it in bottomContainer.
 * Value equality is written by hand over all eight properties, and hashCode folds the same eight
 * in the same order, so equal objects always get equal hashes.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class BottomContainerData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1Data: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitleData: TextData? = null,
    @SerializedName("right_subtitle")
    @Expose
    val rightSubtitleData: TextData? = null,
    @SerializedName("right_subtitle_1")
    @Expose
    val rightSubtitle1Data: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomContainerData) return false

        // Checks run in declaration order and stop at the first mismatch. Each != uses the
        // property type's own equals, and two nulls count as equal.
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (rightTitleData != other.rightTitleData) return false
        if (rightSubtitleData != other.rightSubtitleData) return false
        if (rightSubtitle1Data != other.rightSubtitle1Data) return false
        if (buttonData != other.buttonData) return false
        if (image != other.image) return false

        return true
    }

    override fun hashCode(): Int {
        // A null property adds 0. With only titleData set, the result is its hash times 31 to the
        // seventh power, wrapping on Int overflow.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (rightTitleData?.hashCode() ?: 0)
        result = 31 * result + (rightSubtitleData?.hashCode() ?: 0)
        result = 31 * result + (rightSubtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (buttonData?.hashCode() ?: 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BottomContainerData(titleData=$titleData, subtitleData=$subtitleData, subtitle1Data=$subtitle1Data, " +
            "rightTitleData=$rightTitleData, rightSubTitleData=$rightSubtitleData, rightSubTitle1Data=$rightSubtitle1Data, " +
            "buttonData=$buttonData, image=$image)"
    }

}
