package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * One premium checkout state: the centre's title, two subtitles and image (or its animation), and
 * the animation laid over the page.
 */
data class PremiumCheckoutAnimationStateData(
    @SerializedName("center_container") @Expose val centerContainerData: CenterContainerData? = null,
    @SerializedName("overlay_animation") @Expose val overlayAnimationData: AnimationData? = null
) : Serializable {

    data class CenterContainerData(
        @SerializedName("title") @Expose val titleData: TextData? = null,
        @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
        @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
        @SerializedName("image") @Expose val imageData: ImageData? = null
    ) : Serializable
}
