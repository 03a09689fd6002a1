package com.zomato.chatsdk.activities

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import java.io.Serializable

/**
 * What ActionInputBottomSheetFragmentType1 shows: its image, title and subtitle, its rows (radio
 * and item-selection snippets), its stacked buttons, each with the action it hands back, and its
 * main button. The JSON keys are chosen here, as no caller names them.
 */
class ActionInputData(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("items") val items: List<RecyclerItemData>? = null,
    @Expose @SerializedName("button_actions") val buttonActions: List<ButtonAction>? = null,
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable {

    /** A stacked button: its look and the action it hands back when tapped. */
    class ButtonAction(
        @Expose @SerializedName("button") val title: ButtonData? = null,
        @Expose @SerializedName("action") val action: Serializable? = null
    ) : Serializable
}
