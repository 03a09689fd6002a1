/*
 * Describes one empty-state row for a UniversalRvData list: a top image, a title and two subtitles
 * read from JSON, plus spacing, layout config and an optional image size. It overrides the
 * properties of the image, title/subtitle, layout-config and spacing interfaces, so shared list UI
 * code can read it through those interfaces.
 */
package payments.zomato.upibind.upiui.emptystateview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.HasTitleAndSubtitleData
import com.zomato.ui.atomiclib.data.interfaces.ImageDataProvider
import com.zomato.ui.atomiclib.data.interfaces.LayoutConfigDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The JSON keys top_image, title, subtitle1 and subtitle2 map onto the four annotated fields.
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 */
data class UpiEmptyStateData(
    @Expose @SerializedName("top_image") override val imageData: ZImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") override val subtitleData: TextData? = null,
    @Expose @SerializedName("subtitle2") val subtitle2Data: TextData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    override val layoutConfigData: LayoutConfigData = LayoutConfigData(),
    val imageWidth: Int? = null,
    val imageHeight: Int? = null
) : UniversalRvData, ImageDataProvider, HasTitleAndSubtitleData, LayoutConfigDataProvider, SpacingConfigurationHolder {
}
