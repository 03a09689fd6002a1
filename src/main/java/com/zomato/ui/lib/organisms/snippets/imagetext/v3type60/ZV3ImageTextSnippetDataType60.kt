/*
 * Holds the display form of the type-60 snippet that V3ImageTextViewRendererType60 binds, built
 * from the parsed model by convert. Images, button, actions, corner radius, span config and
 * vertical subtitles are copied unchanged. The three text fields are wrapped in TextData2 with a
 * fixed type, color and line limit each. Tracking data and border are copied onto the new object
 * after construction, so anything built with the constructor alone does not receive them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type60

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData2
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider
import com.zomato.ui.lib.ColorResources
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData

/**
 * Text fields are TextData2, so their style is fixed when convert runs; unlike the parsed model,
 * this class does not implement ActionDataProvider or CountProvider.
 */
data class ZV3ImageTextSnippetDataType60(
    override val id: String? = null,
    val bgImage: ImageData? = null,
    val topTrailingImage: ImageData? = null,
    val bottomTrailingImage: ImageData? = null,
    val titleData: TextData2? = null,
    val subtitleData: TextData2? = null,
    val subtitle2Data: TextData2? = null,
    val button: ButtonData? = null,
    override val clickAction: ActionItemData? = null,
    override val secondaryClickActions: List<ActionItemData>? = null,
    var cornerRadius: Int? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    val verticalSubtitles: List<VerticalSubtitleListingData>? = null
) : InteractiveBaseSnippetData(), RecyclerItemData, RvHelperMarker,
    SpanSizeProvider, Identifiable {

    companion object {

        // Builds the display model from the server model; title and subtitle2 line counts come from the title's max lines.
        fun convert(data: V3ImageTextSnippetDataType60): ZV3ImageTextSnippetDataType60 {
            // Example: a title with numberOfLines 3 and a subtitle1 with no numberOfLines give the
            // title and subtitle2 a maxLines of 3 and subtitle1 a maxLines of 2; with no title at
            // all, the title and subtitle2 fall back to 1.
            return ZV3ImageTextSnippetDataType60(
                id = data.id,
                bgImage = data.bgImage,
                topTrailingImage = data.topTrailingImage,
                bottomTrailingImage = data.bottomTrailingImage,
                titleData = TextData2.create(
                    type = 22,
                    data = data.titleData,
                    color = ColorResources.titleColor,
                    maxLines = data.titleData?.numberOfLines ?: 1
                ),
                subtitleData = TextData2.create(
                    type = 46,
                    data = data.subtitleData,
                    color = ColorResources.subtitleColor,
                    maxLines = data.subtitleData?.numberOfLines ?: 2
                ),
                subtitle2Data = TextData2.create(
                    type = 12,
                    data = data.subtitle2Data,
                    color = ColorResources.titleColor,
                    maxLines = data.titleData?.numberOfLines ?: 1
                ),
                button = data.button,
                clickAction = data.clickAction,
                secondaryClickActions = data.secondaryClickActions,
                cornerRadius = data.cornerRadius,
                spanLayoutConfig = data.spanLayoutConfig,
                verticalSubtitles = data.verticalSubtitles
            ).also { snippetData ->
                snippetData.extractAndSaveBaseTrackingData(data)
                // border is not a constructor parameter, so it is copied after construction along
                // with the tracking data above. Without this, the rendered snippet drops the
                // server's border.
                snippetData.border = data.border
            }
        }
    }
}
