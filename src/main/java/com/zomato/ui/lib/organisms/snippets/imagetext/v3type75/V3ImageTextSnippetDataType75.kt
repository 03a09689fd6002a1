/*
 * Maps the JSON content of a type 75 image-text snippet: a title, an image, nested left and right
 * ContainerData, and a layout config that defaults to a new LayoutConfigData. The outer class and
 * ContainerData each override equals, hashCode and toString over their own declared properties, so
 * two instances built from the same values compare equal.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type75

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

class V3ImageTextSnippetDataType75(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("left_container")
    @Expose
    val leftContainer: ContainerData? = null,
    @SerializedName("right_container")
    @Expose
    val rightContainer: ContainerData? = null,
    private var ticketContainerTopSpacing: Int? = null,
    val layoutConfigData: LayoutConfigData = LayoutConfigData(),
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, ContentHolder, TitleProvider {

    /**
     * Equality looks only at the six constructor properties declared here. The nested containers
     * are compared with ContainerData.equals, so two distinct containers whose titles and
     * subtitles match count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V3ImageTextSnippetDataType75) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (leftContainer != other.leftContainer) return false
        if (rightContainer != other.rightContainer) return false
        if (ticketContainerTopSpacing != other.ticketContainerTopSpacing) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Hashes the same six properties that equals compares, using the 31-multiplier scheme, so
     * objects that are equal always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        // On a nullable receiver, Kotlin's hashCode() returns 0 for null, the same as the
        // null-safe form above. With every field null, result stays 0 until the hash of
        // layoutConfigData is added.
        result = 31 * result + imageData.hashCode()
        result = 31 * result + leftContainer.hashCode()
        result = 31 * result + rightContainer.hashCode()
        result = 31 * result + ticketContainerTopSpacing.hashCode()
        result = 31 * result + layoutConfigData.hashCode()
        return result
    }

    override fun toString(): String {
        // The containers are printed under the labels leftContainerData and rightContainerData,
        // which differ from the property names.
        return "V3ImageTextSnippetDataType75(titleData=$titleData, imageData=$imageData, leftContainerData=$leftContainer, " +
                "rightContainerData=$rightContainer, ticketContainerTopSpacing=$ticketContainerTopSpacing, layoutConfigData=$layoutConfigData)"
    }

    /**
     * One side container of the snippet, with a title and a subtitle read from the title and
     * subtitle keys and exposed through the BackgroundStyled overrides.
     */
    class ContainerData(
        @SerializedName("title")
        @Expose
        override val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        override val subtitleData: TextData? = null,
    ) : RecyclerItemData , BackgroundStyled {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ContainerData) return false

            if (titleData != other.titleData) return false
            if (subtitleData != other.subtitleData) return false
            return true
        }

        /**
         * With both texts null the hash is 0. With only a title whose hash is h, it is 31 * h,
         * because the null subtitle adds 0.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + subtitleData.hashCode()
            return result
        }

        override fun toString(): String {
            return "ContainerData(titleData=$titleData, subtitleData=$subtitleData)"
        }
    }
}
