package payments.zomato.paymentkit.premiumcheckout

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * What PremiumCheckoutFragment shows after an order is placed: the order it tracks, whether the
 * success sound plays, and the data of each animation state ("order_success_state",
 * "crystal_polling_state").
 */
data class PremiumCheckoutConfig(
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("res_id") @Expose val resId: String? = null,
    @SerializedName("amount") @Expose val amount: String? = null,
    @SerializedName("play_order_success_sound") @Expose val playOrderSuccessSound: Boolean? = null,
    @SerializedName("animation_states") @Expose val animationStates: List<PremiumCheckoutAnimationState>? = null
) : Serializable

/** One animation state of the premium checkout: its type and what it shows. */
data class PremiumCheckoutAnimationState(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: PremiumCheckoutAnimationStateData? = null
) : Serializable
