/*
 * Parcelable widget config that carries a checkout cart and builds the delivery header text. The
 * heading comes from string resources; the outlet name, zip code and address come from the
 * signed-in user and the city cache; the delivery and package counts come from the cart summary.
 * Parcel writing and CREATOR reading must keep the same field order: presence flag, cart, type,
 * typeInt.
 */
package app.checkout.deliveryheader

import android.os.Parcel
import android.os.Parcelable
import app.core.AppContext
import app.elsavo.utilities.CityListCache
import app.elsavo.utilities.SignedInUserStore
import app.model2.CheckoutCart
import app.utils.StringRes
import app.widgets.BaseConfig

data class DeliveryHeaderWidgetConfig(
    val cart: CheckoutCart?,
    private val type: String = "hp_checkout_delivery_header_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig {
        // Copies the cart and the base fields via copyFrom. type and typeInt are kept.
        return DeliveryHeaderWidgetConfig(cart?.copy(), type = type, typeInt = typeInt).also {
            it.copyFrom(this)
        }
    }

    /**
     * Reads global state on each call, so the result reflects the signed-in user and the city
     * cache at bind time, not when the config was made.
     */
    fun buildHeaderInfo(): DeliveryHeaderInfo {
        val headerStr = AppContext.application.resources.getString(StringRes.deliverySubHeading)
        val outlet = SignedInUserStore.signedInUser
        val outletName = outlet?.outlet?.outletName
        val address = outlet?.outlet?.outletAddress?.addressLine
        // Without a city id, -1 is looked up instead, and the address line is only built when that
        // lookup gives a city name.
        val cityId = outlet?.outlet?.outletAddress?.cityId ?: -1
        val cityName = CityListCache.getCityById(cityId)?.name
        val stateName = CityListCache.getCityById(cityId)?.stateName
        val pinCode = outlet?.outlet?.outletAddress?.zipcode
        val outletAddress =
            if (address != null && cityName != null) "$address, $cityName, $stateName" else null
        // Null when the outlet name or zip code is missing, so the title view can be hidden.
        val titleStr =
            if (outletName != null && pinCode != null) "Deliver to $outletName, $pinCode" else null
        val deliveryCount = cart?.cartSummary?.total?.deliveryCount
        val totalPackageCount = cart?.cartSummary?.total?.packageCount
        // Needs both counts: for example, deliveryCount 2 and packageCount 5 give "2 | 5";
        // otherwise it is null and the view hides that line.
        val deliveryInfoStr =
            if (deliveryCount != null && totalPackageCount != null) "$deliveryCount | $totalPackageCount" else null

        // Positional order matters: outletAddress goes into subtitleStr, and the view shows each
        // field in a fixed text view.
        return DeliveryHeaderInfo(
            headerStr,
            titleStr,
            outletAddress,
            deliveryInfoStr
        )
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // An int flag of 1 or 0 marks whether a cart follows, so createFromParcel knows whether to
        // read one.
        if (cart != null) {
            parcel.writeInt(1)
            cart.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun toString(): String =
        "HPCheckoutDeliveryHeaderWidgetConfig(cart=$cart, type=$type, typeInt=$typeInt)"

    data class DeliveryHeaderInfo(
        val headerStr: String?,
        val titleStr: String?,
        val subtitleStr: String?,
        val deliveryInfoStr: String?
    )

    companion object {
        const val TYPE: Int = 73
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryHeaderWidgetConfig> =
            object : Parcelable.Creator<DeliveryHeaderWidgetConfig> {
                override fun createFromParcel(source: Parcel): DeliveryHeaderWidgetConfig {
                    // Reads in writeToParcel's order; a null type string makes requireNotNull
                    // throw.
                    return DeliveryHeaderWidgetConfig(
                        cart = if (source.readInt() != 0) CheckoutCart.CREATOR.createFromParcel(
                            source
                        ) else null,
                        type = requireNotNull(source.readString()),
                        typeInt = source.readInt()
                    )
                }

                override fun newArray(size: Int): Array<DeliveryHeaderWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
