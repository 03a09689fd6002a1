/*
 * Holds the display model for an image-and-text snippet made of a media area, a top, a middle and
 * a bottom container, plus a click action. The companion Converter builds it from a
 * V2ImageTextSnippetType65Data network object: it copies the media fields, wraps each text in
 * TextData2 with a fixed type code and color, and fills in button defaults. Each nested type and
 * the outer class define equals, hashCode and toString by hand over every constructor field, so
 * two instances built from equal network data compare equal. Conversion also mutates parts of the
 * network object in place and copies its tracking data onto the result.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ImageDataConfig
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.DefaultStyles
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer

import java.io.Serializable

/**
 * Equality covers the private id as well as the public containers, so two snippets with equal
 * content but different ids are not equal. clickAction is a var, so changing it after construction
 * changes both equals and hashCode.
 */
class ZV2ImageTextSnippetType65Data(
    private val id: String? = null,
    val mediaContainer: MediaContainerData? = null,
    val topContainer: TopContainer? = null,
    val middleContainer: MiddleContainer? = null,
    val bottomContainer: BottomContainer? = null,
    override var clickAction: ActionItemData? = null
) : BaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    ClickActionProvider {

    /**
     * Holds the title, rating entries and button for the top area. The Converter passes only the
     * first three arguments, so titleMinLines keeps its default of 1 unless a caller sets it
     * later. titleData and titleMinLines are vars, and a change to either changes equality and the
     * hash.
     */
    class TopContainer(
        var titleData: TextData2? = null,
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        val button: ButtonData? = null,
        var titleMinLines: Int = 1
    ) : Serializable {
        /**
         * Compares field by field with the nullable-aware != operator, so two null fields count as
         * equal. The rating lists are compared element by element as Kotlin lists.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TopContainer) return false

            if (titleData != other.titleData) return false
            if (ratingSnippetItemData != other.ratingSnippetItemData) return false
            if (button != other.button) return false
            if (titleMinLines != other.titleMinLines) return false

            return true
        }

        /**
         * Combines the fields with the usual multiply-by-31 pattern, and a null field adds 0.
         * Example: with every nullable field null and titleMinLines = 1, the result is
         * ((0·31+0)·31+0)·31+1 = 1.
         */
        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (ratingSnippetItemData?.hashCode() ?: 0)
            result = 31 * result + (button?.hashCode() ?: 0)
            result = 31 * result + titleMinLines
            return result
        }

        override fun toString(): String {
            return "TopContainer(titleData=$titleData, ratingSnippetItemData=$ratingSnippetItemData, button=$button, titleMinLines=$titleMinLines)"
        }

    }

    /**
     * After conversion, infoItems is never null, because the Converter turns a missing list into
     * an empty one. A null maxContainerHeight means the network sent no height.
     */
    class MiddleContainer(
        val infoItems: List<InfoItemData>? = null,
        var maxContainerHeight: Int? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MiddleContainer) return false

            if (infoItems != other.infoItems) return false
            if (maxContainerHeight != other.maxContainerHeight) return false

            return true
        }

        /**
         * A null maxContainerHeight contributes 0, the same as a null infoItems list. So an
         * instance with both fields null hashes to 0.
         */
        override fun hashCode(): Int {
            var result = infoItems?.hashCode() ?: 0
            result = 31 * result + (maxContainerHeight?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MiddleContainer(infoItems=$infoItems, maxContainerHeight=$maxContainerHeight)"
        }

    }

    /**
     * Groups the bottom texts and the optional end button. The Converter always creates an
     * instance, even when the network bottom container is null, in which case the content depends
     * on what TextData2.create returns for null input.
     */
    class BottomContainer(
        val titleData: TextData2? = null,
        val subtitle1Data: TextData2? = null,
        val subtitle2Data: TextData2? = null,
        val endButtonData: ButtonData? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BottomContainer) return false

            if (titleData != other.titleData) return false
            if (subtitle1Data != other.subtitle1Data) return false
            if (subtitle2Data != other.subtitle2Data) return false
            if (endButtonData != other.endButtonData) return false

            return true
        }

        override fun hashCode(): Int {
            var result = titleData?.hashCode() ?: 0
            result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
            result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
            result = 31 * result + (endButtonData?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "BottomContainer(titleData=$titleData, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, endButtonData=$endButtonData)"
        }

    }

    /**
     * The four tag parameters have no defaults, so every caller must pass them explicitly, even
     * when they are null. The Converter copies them unchanged from the network media container.
     */
    class MediaContainerData(
        val imageData: ImageData? = null,
        val imageTagBottomContainer: ImageTagBottomContainer? = null,
        val topTrailingTag: TagData?, val bottomTrailingTag: TagData?,
        val topLeadingTag: TagData?, val bottomLeftTag: TagData?
    ) :
        Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MediaContainerData) return false

            if (imageData != other.imageData) return false
            if (imageTagBottomContainer != other.imageTagBottomContainer) return false
            if (topTrailingTag != other.topTrailingTag) return false
            if (bottomTrailingTag != other.bottomTrailingTag) return false
            if (topLeadingTag != other.topLeadingTag) return false
            // The last field is compared in the return expression itself instead of with a
            // separate early return. The result is the same as in the other equals methods.
            return bottomLeftTag == other.bottomLeftTag
        }

        override fun hashCode(): Int {
            var result = imageData?.hashCode() ?: 0
            result = 31 * result + (imageTagBottomContainer?.hashCode() ?: 0)
            result = 31 * result + (topTrailingTag?.hashCode() ?: 0)
            result = 31 * result + (bottomTrailingTag?.hashCode() ?: 0)
            result = 31 * result + (topLeadingTag?.hashCode() ?: 0)
            result = 31 * result + (bottomLeftTag?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "MediaContainer(imageData=$imageData, imageTagBottomContainer=$imageTagBottomContainer, topTrailingTag=$topTrailingTag, bottomTrailingTag=$bottomTrailingTag, topLeadingTag=$topLeadingTag, bottomLeftTag=$bottomLeftTag)"
        }

    }

    /**
     * Holds one row of the middle list. Every text is built in the Converter with its own type
     * code and color. Only the title and the first subtitle are limited to one line.
     */
    class InfoItemData(
        val leadingImage: ImageDataConfig? = null,
        val titleData: TextData2? = null,
        val subtitle1Data: TextData2? = null,
        val subtitle2Data: TextData2? = null,
        val subtitle3Data: TextData2? = null
    ) : Serializable {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is InfoItemData) return false

            if (leadingImage != other.leadingImage) return false
            if (titleData != other.titleData) return false
            if (subtitle1Data != other.subtitle1Data) return false
            if (subtitle2Data != other.subtitle2Data) return false
            if (subtitle3Data != other.subtitle3Data) return false

            return true
        }

        override fun hashCode(): Int {
            var result = leadingImage?.hashCode() ?: 0
            result = 31 * result + (titleData?.hashCode() ?: 0)
            result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
            result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
            result = 31 * result + (subtitle3Data?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "InfoItemData(leadingImage=$leadingImage, titleData=$titleData, subtitle1Data=$subtitle1Data, subtitle2Data=$subtitle2Data, subtitle3Data=$subtitle3Data)"
        }

    }

    /**
     * Delegates to each container's own equals. So two snippets are equal only when every nested
     * text, tag, item list and button is equal as well.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV2ImageTextSnippetType65Data) return false

        if (id != other.id) return false
        if (mediaContainer != other.mediaContainer) return false
        if (topContainer != other.topContainer) return false
        if (middleContainer != other.middleContainer) return false
        if (bottomContainer != other.bottomContainer) return false
        if (clickAction != other.clickAction) return false

        return true
    }

    /**
     * Uses the same 31-based mixing as the nested classes, building on their hash values. So a
     * snippet whose fields are all null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (mediaContainer?.hashCode() ?: 0)
        result = 31 * result + (topContainer?.hashCode() ?: 0)
        result = 31 * result + (middleContainer?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZV2ImageTextSnippetType65Data(id=$id, mediaContainer=$mediaContainer, topContainer=$topContainer, middleContainer=$middleContainer, bottomContainer=$bottomContainer, clickAction=$clickAction)"
    }

    /**
     * Exposes convert as a static-style entry point named Converter. It is the only place in this
     * class that reads the network model.
     */
    companion object Converter {
        // The leading numbers passed to TextData2.create are text type codes.
        fun convert(networkData: V2ImageTextSnippetType65Data): ZV2ImageTextSnippetType65Data {
            // When the network media container is null, every media field below becomes null. A
            // MediaContainerData with all-null fields is still built.
            val mediaContainer = networkData.mediaContainer

            val imageData = mediaContainer?.imageData
            // apply returns the same imageTagBottomContainer object from the network data, so the fold
            // flag is written onto the network model itself, not onto a copy.
            val imageTagBottomContainer = mediaContainer?.imageTagBottomContainer?.apply {
                // The comparison goes through the enum's name string. A null orientation yields a
                // null name, which is not equal to "HORIZONTAL", so items fold in that case too.
                // Example: orientation HORIZONTAL leaves items untouched, while orientation null
                // or any other value sets shouldFoldAtStart on each item.
                if (orientation?.name != "HORIZONTAL") {
                    items?.forEach {
                        it.shouldFoldAtStart = true
                    }
                }
            }
            val topTrailingTag: TagData? = mediaContainer?.topTrailingTag
            val bottomTrailingTag: TagData? = mediaContainer?.bottomTrailingTag
            val topLeadingTag = mediaContainer?.topLeadingTag
            val bottomLeftTag = mediaContainer?.bottomLeftTag

            // Always non-null, so consumers of mediaContainer built by convert never see it
            // missing.
            val mediaContainerFinal =
                MediaContainerData(
                    imageData, imageTagBottomContainer,
                    topTrailingTag, bottomTrailingTag, topLeadingTag, bottomLeftTag
                )

            val topContainer = networkData.topContainer
            // Only the title is restyled, with a single-line limit. filterNotNull drops null
            // rating entries but leaves a null list as null. Example: [a, null, b] becomes [a, b].
            // The button is passed through as the same object.
            val topContainerFinal =
                TopContainer(
                    TextData2.create(
                        31,
                        topContainer?.titleData,
                        color = ColorResources.topTitleColor,
                        maxLines = 1
                    ),
                    topContainer?.ratingSnippetItemData?.filterNotNull(),
                    topContainer?.buttonData
                )

            // Each network item is mapped one to one, in order, into an InfoItemData. orEmpty
            // turns a missing middle container or a missing item list into an empty list, so an
            // empty network list and a missing one produce the same result.
            val infoItems = networkData.middleContainer?.infoItems?.map {
                val leadingImage = it.leadingImage
                InfoItemData(
                    leadingImage =
                        ImageDataConfig.create(
                            leadingImage
                        ),
                    titleData =
                        TextData2.create(
                            43,
                            it.titleData,
                            color = ColorResources.infoTitleColor,
                            maxLines = 1
                        ),
                    subtitle1Data =
                        TextData2.create(
                            21,
                            it.subtitle1Data,
                            color = ColorResources.infoSubtitleColor,
                            maxLines = 1
                        ),
                    subtitle2Data =
                        TextData2.create(
                            22,
                            it.subtitle2Data,
                            color = ColorResources.infoTitleColor
                        ),
                    subtitle3Data =
                        TextData2.create(
                            21,
                            it.subtitle3Data,
                            color = ColorResources.infoSubtitleColor
                        )
                )
            }.orEmpty()
            // Read once here and passed to the MiddleContainer constructor below.
            val maxContainerHeight =
                networkData.middleContainer?.maxContainerHeight

            val bottomContainer = networkData.bottomContainer
            // The title takes its color from a style attribute (colorAttr) rather than a color
            // value, unlike the two subtitles.
            val bottomContainerFinal =
                BottomContainer(
                    TextData2.create(
                        36,
                        bottomContainer?.titleData,
                        colorAttr = DefaultStyles.bottomTitleColor
                    ),
                    TextData2.create(
                        22,
                        bottomContainer?.subtitle1Data,
                        color = ColorResources.bottomSubtitleColor
                    ),
                    TextData2.create(
                        24,
                        bottomContainer?.subtitle2Data,
                        color = ColorResources.infoSubtitleColor
                    ),

                    bottomContainer?.endButtonData
                        ?.apply {
                            // Fills in a value only where the network left it null, and does so on
                            // the network ButtonData itself. Example: a type of "outline" is kept,
                            // a null size becomes "medium". A missing endButtonData stays null and
                            // gets no defaults.
                            type = type ?: "solid"
                            size = size ?: "medium"
                        }
                )

            // The constructor arguments follow the declared order: id, media, top, middle, bottom,
            // click action. clickAction is passed through as the network object.
            return ZV2ImageTextSnippetType65Data(
                networkData.id,
                mediaContainerFinal,
                topContainerFinal,
                MiddleContainer(infoItems, maxContainerHeight),
                bottomContainerFinal,
                networkData.clickAction
            ).apply {
                // Tracking data comes from the network object, not from the constructor. This
                // must run on the new instance before it is handed out.
                extractAndSaveBaseTrackingData(networkData)
                this.middleContainer?.maxContainerHeight = maxContainerHeight
            }
        }

    }

}
