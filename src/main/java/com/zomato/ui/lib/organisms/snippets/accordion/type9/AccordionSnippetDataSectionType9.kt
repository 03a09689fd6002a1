/*
 * Holds one column's title, subtitle and background gradient. The titleData and subtitleData
 * overrides satisfy BackgroundStyled and are read from the title and subtitle keys. bgGradient is
 * not an override and comes from its own bg_gradient key.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class AccordionSnippetDataSectionType9(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @Expose @SerializedName("bg_gradient") val bgGradient: GradientColorData? = null
) : BackgroundStyled, Serializable
