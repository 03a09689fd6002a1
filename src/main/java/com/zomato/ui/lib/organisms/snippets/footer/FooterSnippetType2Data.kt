/*
 * Describes a footer snippet with an image, title, subtitle, gradient or solid background and a
 * click action, and serves as a recycler item. Gson reads only the annotated fields by their keys.
 * The default image, layout configs, padding, radii and id carry no annotation, so they keep their
 * null defaults unless code sets them. bgColor, topRadius and bottomRadius are var, so code can
 * change them through BackgroundColorable and RadiusProvider after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.footer

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.RadiusProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.interfaces.RvInteractiveItem

/**
 * As a data class, equals, hashCode and copy cover every constructor parameter, including the
 * mutable color and radii. Changing one of them changes the hash of an item already stored in a
 * hashed collection. Fields inherited from BaseTrackingData are not part of equality.
 */
data class FooterSnippetType2Data(
    @SerializedName("image") @Expose override val imageData: ImageData? = null,
    @SerializedName("title") @Expose override val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose override val subtitleData: TextData? = null,
    @SerializedName("gradient") @Expose val bgGradient: GradientColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    val defaultImageRes: Int? = null,
    val layoutConfigData: LayoutConfigData? = null,
    val textLayoutConfigData: LayoutConfigData? = null,
    val imageLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    val drawablePadding: Int? = null,
    override var topRadius: Float? = null,
    override var bottomRadius: Float? = null,
    override val id: String? = null
) : BaseTrackingData(), RecyclerItemData, FooterSnippetData, ContentHolder, TitleProvider,
    RadiusProvider, BackgroundColorable, RvInteractiveItem, Identifiable
