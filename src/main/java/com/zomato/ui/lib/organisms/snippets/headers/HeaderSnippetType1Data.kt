/*
 * Holds the parsed data for a header snippet: a background and a top image, an expanded and a
 * collapsed title, a row of image-and-text items, right-side buttons and one bottom button.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * Every property is nullable with a null default, so a JSON key that is absent leaves it null;
 * titleData serves TitleProvider under the key title.
 */
data class HeaderSnippetType1Data(

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("top_image")
    @Expose
    val topImage: ImageData? = null,

    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("collapsed_title")
    @Expose
    val collapsedTitle: TextData? = null,

    @SerializedName("bottom_items")
    @Expose
    val bottomItems: List<ImageTextData>? = null,

    @SerializedName("right_buttons")
    @Expose
    val rightButtons: List<ButtonData>? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null

) : BaseSnippetData(), TitleProvider, Serializable, RecyclerItemData
