package com.zomato.ui.lib.organisms.snippets.imagetext.v2type55

/**
 * The row of a v2 type 55 snippet in a list: the parsed snippet's fields and tracking data on a new
 * item, so that the row's state never touches the response.
 */
class ZV2ImageTextSnippetDataType55 private constructor(data: V2ImageTextSnippetDataType55) :
    V2ImageTextSnippetDataType55(
        data.getImage(),
        data.titleData,
        data.subtitleData,
        data.getBottomSeparator(),
        data.getRightButton(),
        data.getBottomButton(),
        data.getSubtitle2Data(),
        data.getBgColor(),
        data.getBorderColor(),
        data.getCorners(),
        data.getShowMargin(),
        data.getGradientColorData(),
        data.clickAction,
        data.secondaryClickActions,
        data.getExtraFlag(),
        data.getExtraNumber()
    ) {

    companion object {
        fun from(data: V2ImageTextSnippetDataType55): ZV2ImageTextSnippetDataType55 =
            ZV2ImageTextSnippetDataType55(data).apply { extractAndSaveBaseTrackingData(data) }
    }
}
