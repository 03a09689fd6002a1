package com.zomato.android.zcommons.faq.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.StrokeColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.TextData2
import java.io.Serializable

/**
 * The FAQ screen's header as the server sends it, shown by GenericFaqToolbar: the left icon, the
 * title, the buttons on the right and the background colour.
 */
open class ToolbarData(
    @Expose
    @SerializedName("left_icon")
    val text: IconData? = null,
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("buttons")
    val buttons: List<ButtonData?>? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null
) : Serializable {

    val textData: TextData2
        get() = TextData2(textData = title)

    val backgroundColorData: StrokeColorData?
        get() = StrokeColorData.create(bgColor)
}

/** The name under which the FAQ screen hands its header on. */
typealias ToolbarData2 = ToolbarData
