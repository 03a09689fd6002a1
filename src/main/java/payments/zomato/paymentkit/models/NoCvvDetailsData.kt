package payments.zomato.paymentkit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * What the no-CVV flow shows while a saved card pays without its CVV: an animation, a title and
 * a subtitle. A saved card carries it.
 */
data class NoCvvDetailsData(
    @SerializedName("animation") @Expose val animationData: AnimationData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null
) : Serializable
