/*
 * Tooltip content parsed by Gson into private fields. Only title, subtitle and left image are
 * exposed, through ContentDataProvider getters. The bottom images, position and focused view ids
 * have no accessor here. It is not a data class, so equality is by identity.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class TooltipDataType3(

    @SerializedName("title")
    @Expose
    private val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    private val subtitle: TextData? = null,

    @SerializedName("left_image")
    @Expose
    private val leftImage: ImageData? = null,

    @SerializedName("bottom_image_1")
    @Expose
    private val bottomImage1: ImageData? = null,

    @SerializedName("bottom_image_2")
    @Expose
    private val bottomImage2: ImageData? = null,

    @SerializedName("position")
    @Expose
    private val position: TooltipPosition? = null,

    @SerializedName("focused_views")
    @Expose
    private val focusedViews: ArrayList<String>? = null,

    ) : BaseTooltipData(), ContentDataProvider, Serializable {

    /**
     * Gson matches the JSON strings top and bottom through the SerializedName on each constant; a
     * string matching neither leaves position null.
     */
    enum class TooltipPosition(private val value: String) {
        @SerializedName("top")
        @Expose
        TOP("top"),

        @SerializedName("bottom")
        @Expose
        BOTTOM("bottom")
    }
    override val titleData: TextData?
        get() = title

    override val subtitleData: TextData?
        get() = subtitle

    /**
     * imageData returns leftImage, so bottom_image_1 and bottom_image_2 never reach interface
     * readers.
     */
    override val imageData: ImageData?
        get() = leftImage

}
