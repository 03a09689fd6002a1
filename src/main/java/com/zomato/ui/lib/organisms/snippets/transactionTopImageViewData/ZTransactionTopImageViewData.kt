/*
 * Holds the content for a transaction header snippet in a recycler list. Gson reads the image,
 * title, two subtitles and bottom button from the JSON keys top_image, title, subtitle1, subtitle2
 * and bottom_button. The remaining fields have no Gson annotations and are set in code.
 */
package com.zomato.ui.lib.organisms.snippets.transactionTopImageViewData

import android.view.Gravity
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * As a data class, equals, hashCode and copy cover every constructor field, including the mutable
 * layout, size and snapshot fields. Changing one of those after a diff or hash lookup changes the
 * result.
 */
data class ZTransactionTopImageViewData(
    @SerializedName("top_image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButtonData: ButtonData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    val gravity : Int = Gravity.CENTER_HORIZONTAL,
    var shouldIncludeInSnapshot: Boolean? = null

): RecyclerItemData, ContentDataProvider, ActionDataProvider, SpacingProvider
