/*
 * Holds the parsed data for a circular progress card. Gson fills each annotated property from the
 * JSON keys card, ribbon, title, subtitle1, footer and progress, and the progress object becomes a
 * ProgressCircleModel. A key absent from the JSON leaves its property null. spacingConfiguration
 * has no serialization annotations and is a var, so it is set on the instance after parsing.
 */
package com.zomato.ui.lib.data.progress

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.ContainerViewData
import com.zomato.ui.lib.data.FooterData
import com.zomato.ui.lib.data.RibbonData

/**
 * Only titleData, subtitleData and spacingConfiguration override supertype members, so code that
 * sees this object through its interfaces reaches those three. The remaining parsed fields are
 * private.
 */
data class ProgressCircleDataType1(
    @SerializedName("card")
    @Expose
    private val cardDetailData: ContainerViewData? = null,
    @SerializedName("ribbon")
    @Expose
    private val ribbonData: RibbonData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("footer")
    @Expose
    private val footerData: FooterData? = null,
    @SerializedName("progress")
    @Expose
    private val progress: ProgressCircleModel? = null,
    override var spacingConfiguration: SpacingConfiguration? = null
) : BaseSnippetData(), RecyclerItemData, RvHelperMarker, SpacingProvider, BackgroundStyled {

}
