/*
 * Describes a blocker bottom sheet as Gson-mapped data: an image, a title, a subtitle, a list of
 * DineUserItem rows, an optional disclaimer block and a button. It is Serializable, which works
 * only because the nested item and disclaimer types are Serializable too.
 */
package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Each property is private and nullable with a null default, so JSON without a key still builds;
 * the JSON key "items" maps to userItems.
 */
data class DineBottomSheetBlockerData(
    @Expose @SerializedName("image") private val image: ImageData? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle") private val subtitle: TextData? = null,
    @Expose @SerializedName("items") private val userItems: List<DineUserItem>? = null,
    @Expose @SerializedName("disclaimer_data") private val disclaimerData: DineBottomSheetBlockerDisclaimerData? = null,
    @Expose @SerializedName("button") private val button: ButtonData? = null,
) : Serializable
