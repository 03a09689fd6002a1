/*
 * Holds the top section of a type-3 promo card: a title, two subtitles, a display code tag, an
 * image and optional accordion data.
 */
package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PromoType3TopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("display_code")
    val displayCode: TagData? = null,
    @Expose
    @SerializedName("accordion_data")
    val accordianData: AccordianData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null
) : BackgroundStyled, Serializable
