/*
 * Gson model for the left part of a checkout button: a title, up to two subtitles, a right
 * subtitle with a colour string, a click action and an image. Each field is nullable and defaults
 * to null, so a missing JSON key leaves that field unset.
 */
package payments.zomato.paymentkit.retryv2.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class CartButtonLeftButtonData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName(
        value = "subtitle",
        alternate = ["subtitle1"],
    )
    val leftSubtitle1: TextData? = null,

    @Expose
    @SerializedName("subtitle2")
    val leftSubtitle2: TextData? = null,

    @Expose
    @SerializedName("right_subtitle_2")
    val rightSubtitle2: TextData? = null,
    @Expose
    @SerializedName("right_subtitle2_color")
    val rightSubtitle2Color: String? = null,

    @Expose
    @SerializedName("click_action")
    val clickAction: ActionItemData? = null,

    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
) : BaseTrackingData()
