/*
 * Describes a bank account snippet for a recycler view: titles, subtitle, footer text and color,
 * images, an icon and a loader animation. Every property is optional and is filled by Gson from
 * snake_case keys. The click action is read into a private field and exposed through the
 * clickAction property that InteractiveBaseSnippetData declares.
 */
package payments.zomato.upibind.upiui.bankaccountview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RvData

class UpiBankAccountViewData(
    @Expose @SerializedName("top_left_title") val topLeftTitle: TextData? = null,
    @Expose @SerializedName("bottom_title") val bottomTitle: TextData? = null,
    @Expose @SerializedName("bottom_subtitle") val bottomSubtitle: TextData? = null,
    @Expose @SerializedName("footer_title") val footerTitle: TextData? = null,
    @Expose @SerializedName("footer_bg_color") val footerBgColor: ColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ZImageData? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null,
    @Expose @SerializedName("loader_animation") val loaderAnimation: ZImageData? = null,
    @Expose @SerializedName("click_action")private  val clickAction1: ActionItemData? = null,
) : InteractiveBaseSnippetData() , RvData {
    /**
     * Returns the parsed click_action value as the inherited clickAction, so code that works with
     * the base type sees it. It is null when the key was absent.
     */
    override val clickAction: ActionItemData?
        get() = clickAction1
}
