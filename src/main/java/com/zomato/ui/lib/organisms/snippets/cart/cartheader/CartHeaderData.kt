/*
 * Describes a cart header snippet that Gson reads from JSON: title and subtitle text, an image, a
 * right-side icon and button, and a background color, each taken from the key named in its
 * @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.cart.cartheader

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

/**
 * Every property is nullable and defaults to null, so a missing JSON key leaves it null; the two
 * click-action overrides have no Gson annotations here, and data-class equality compares all eight
 * properties.
 */
data class CartHeaderData(
    @SerializedName("title")
    @Expose
    val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,

    @SerializedName("right_icon")
    @Expose
    val iconData: IconData? = null,

    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null,

    @SerializedName("right_button")
    @Expose
    val rightButtonData: ButtonData? = null,

    override val clickAction: ActionItemData? = null,

    override val secondaryClickActions: List<ActionItemData>? = null,

    ) : InteractiveBaseSnippetData(), RecyclerItemData
