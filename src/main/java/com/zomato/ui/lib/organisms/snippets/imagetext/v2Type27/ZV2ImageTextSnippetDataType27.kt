/*
 * Holds the display data for one image-and-text snippet and builds it from a
 * V2ImageTextSnippetDataType27 source. The companion's create first moves each subtitle's prefix
 * icon into a free icon slot on the source and clears it from the subtitle. It then copies or
 * wraps the source's fields into a new instance. Text fields are wrapped through TextData2.create
 * and the stepper through ZStepperData.create, while images, actions, tags and styling values are
 * passed through as they are. Tracking data is then copied from the source onto the result.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.data.text.TextStyle
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.rescards.RescardDataProvider

/**
 * Every constructor value defaults to null except index, which defaults to Int.MIN_VALUE. Only
 * spanLayoutConfig, extraTags, caption and index are var and can be changed after construction;
 * all other fields are fixed.
 */
class ZV2ImageTextSnippetDataType27(
    val imageData: ImageData? = null,
    val iconStyle: TextStyle? = null,
    val ratingSnippet: RatingSnippetItemData? = null,
    val title: TextData2? = null,
    val subtitle: TextData2? = null,
    val subtitle2: TextData2? = null,
    val subtitle3: TextData2? = null,
    val subtitle4: TextData2? = null,
    val subtitle5: TextData2? = null,
    val stepper: ZStepperData? = null,
    val clickAction: ActionItemData? = null,
    val toggleButton: ToggleButtonData? = null,
    val topRightTag: TagData? = null,
    val firstIcon: IconData? = null,
    val secondIcon: IconData? = null,
    val thirdIcon: IconData? = null,
    val fourthIcon: IconData? = null,
    val tags: List<TagData>? = null,
    val topLeftTag: TagData? = null,
    val gradientColorData: GradientColorData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var extraTags: List<TagData>? = null,
    var caption: TextData2? = null,
    val bottomContainer: BottomContainer? = null,
    var index: Int = Int.MIN_VALUE,
    val elevation: Int? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null) : BaseSnippetData(), RvHelperMarker, RecyclerItemData , SpanSizeProvider, RescardDataProvider, SpacingProvider {

    companion object {
        /**
         * This method changes its argument. After a call, the source's icon slots hold any prefix
         * icons that were moved and its four handled subtitles carry none, so a second call on the
         * same source has nothing left to move and gives the same icons.
         */
        fun create(data: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 {
            // Subtitle prefix icons are moved into the dedicated icon slots
            data.firstIcon = data.firstIcon ?: data.subtitleData?.prefixIcon
            // Slots are paired with subtitles as follows: first with subtitleData, second with
            // subtitle2Data, third with subtitle3 and fourth with subtitle5. The prefix icon of
            // subtitle4 is left untouched.
            data.secondIcon = data.secondIcon ?: data.subtitle2Data?.prefixIcon
            data.thirdIcon = data.thirdIcon ?: data.subtitle3?.prefixIcon
            data.fourthIcon = data.fourthIcon ?: data.subtitle5?.prefixIcon
            // The clearing must come after the four assignments above, or the prefix icons would
            // be gone before they are copied. For example, if firstIcon is null and subtitleData
            // holds icon P, firstIcon becomes P and the subtitle loses P. If firstIcon is already
            // F, F stays and P is dropped.
            data.subtitleData?.prefixIcon = null
            data.subtitle2Data?.prefixIcon = null
            data.subtitle3?.prefixIcon = null
            data.subtitle5?.prefixIcon = null
            // The tag fields cross over: topRightTag takes the source's topLeftTag, and topLeftTag
            // takes the source's topTag. Subtitle4 and caption are built without a color, while
            // title uses ColorResources.titleColor and the other subtitles use
            // ColorResources.subtitleColor.
            return ZV2ImageTextSnippetDataType27(
                imageData = data.imageData,
                iconStyle = TextStyle.build(data.iconData),
                ratingSnippet = data.ratingSnippet,
                title = TextData2.create(46, data.titleData, color = ColorResources.titleColor),
                subtitle = TextData2.create(23, data.subtitleData, color = ColorResources.subtitleColor),
                subtitle2 = TextData2.create(23, data.subtitle2Data, color = ColorResources.subtitleColor),
                subtitle3 = TextData2.create(23, data.subtitle3, color = ColorResources.subtitleColor),
                subtitle4 = TextData2.create(23, data.subtitle4),
                subtitle5 = TextData2.create(23, data.subtitle5, color = ColorResources.subtitleColor),
                stepper = ZStepperData.create(data.stepper, 20),
                clickAction = data.clickAction,
                toggleButton = data.topRightToggleButton,
                topRightTag = data.topLeftTag,
                firstIcon = data.firstIcon,
                secondIcon = data.secondIcon,
                thirdIcon = data.thirdIcon,
                fourthIcon = data.fourthIcon,
                tags = data.tags,
                topLeftTag = data.topTag,
                gradientColorData = data.gradient,
                spanLayoutConfig = data.spanLayoutConfig,
                extraTags = data.extraTags,
                caption = TextData2.create(23, data.caption),
                bottomContainer = data.bottomContainer,
                index = data.index,
                elevation = data.elevation,
                borderWidth = data.borderWidth,
                borderColor = data.borderColor
            ).apply {
                // Runs inside apply, after construction, so the tracking data of the source is
                // copied onto the new object.
                extractAndSaveBaseTrackingData(data)
            }
        }
    }

}
