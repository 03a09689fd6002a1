/*
 * Describes an accordion block read from JSON: a header of image, title and subtitle, nested
 * snippet responses as its body, and an optional bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.accordion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every field is nullable and defaults to null, so any key may be absent; the JSON key "button"
 * fills bottomButton.
 */
data class AccordionSnippetType2Data(
    @SerializedName("items")
    @Expose
    val items: List<SnippetResponseData>? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,
    @SerializedName("subtitle_click_action")
    @Expose
    private val subtitleClickAction: ActionItemData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
) : BaseSnippetData()
