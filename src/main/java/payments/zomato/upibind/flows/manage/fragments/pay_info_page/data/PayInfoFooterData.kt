package payments.zomato.upibind.flows.manage.fragments.pay_info_page.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** A pay-info footer: its animation and a title that may hold the {final_amount} tag. */
class PayInfoFooterData : Serializable {
    @Expose @SerializedName("animation_data") val animationData: AnimationData? = null
    @Expose @SerializedName("title") val title: TextData? = null
}
