/*
 * Holds the data for one offer-product widget: an optional product, a cart stepper state, nullable
 * flags, an error message and paging position. Parcelable support is hand-written, so
 * writeToParcel and createFromParcel in CREATOR must keep the same field order. The display labels
 * are derived from the product on every read. asConfig builds a fresh instance, then hands this
 * one to copyFrom.
 */
package app.offerproduct

import android.os.Parcel
import android.os.Parcelable
import app.model2.ProductV2 as Product
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState

/**
 * type and typeInt feed getKey and getType; they default to the widget key string and
 * CREATOR.TYPE.
 */
data class OfferProductWidgetConfig(
    val product: Product?=null,
    var addingToCartStatus: StepperState = StepperState.Ready(0),
    val welvaNor: Boolean?=null,
    val largeSize: Boolean?=null,
    val errorMessage: String?=null,
    val pageNo: Int?=null,
    val index: Int?=null,
    private val type: String = "hp_offer_product_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Kotlin's String?.plus writes missing parts as the text "null", so a null product yields
     * "nullnull".
     */
    val productLabel: String
        get() {
            return product?.unitPrice?.price + product?.unitPrice?.unit
        }

    val quantityLabel: String
        get() {
            return "Qty"
        }

    val sizeLabel: String
        get() {
            // With no quantity this gives "null null", because each missing part becomes the text
            // "null".
            return product?.quantity?.displayValue + " " + product?.quantity?.unit
        }

    val productName: String
        get() {
            // Built from price.price, not from any name field; it is "null" when the product or
            // price is missing.
            return product?.price?.price.toString()
        }

    val productCode: String?
        get() {
            return product?.price?.label
        }

    override fun describeContents(): Int =
        0

    override fun toString(): String =
        "HPOfferProductWidgetConfig(product=$product, addingToCartStatus=$addingToCartStatus, " +
            "isWelvaNor=$welvaNor, isLargeSize=$largeSize, errorMessage=$errorMessage, " +
            "pageNo=$pageNo, index=$index, type=$type, typeInt=$typeInt)"

    /**
     * Each nullable field except errorMessage is written as a 1/0 presence int, followed by its
     * value only when present. For example, pageNo = 3 writes 1 then 3, and a null pageNo writes
     * just 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product != null) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // writeValue records a type tag along with the state; createFromParcel reads it back with
        // readValue and casts it to StepperState.
        parcel.writeValue(addingToCartStatus)
        parcel.writeInt(if (welvaNor != null) 1 else 0)
        if (welvaNor != null) {
            parcel.writeInt(if (welvaNor) 1 else 0)
        }
        parcel.writeInt(if (largeSize != null) 1 else 0)
        if (largeSize != null) {
            parcel.writeInt(if (largeSize) 1 else 0)
        }
        parcel.writeString(errorMessage)
        parcel.writeInt(if (pageNo != null) 1 else 0)
        if (pageNo != null) {
            parcel.writeInt(pageNo)
        }
        parcel.writeInt(if (index != null) 1 else 0)
        if (index != null) {
            parcel.writeInt(index)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
    /**
     * The product is copied with copy(), and type and typeInt are kept.
     */
    override fun asConfig(): OfferProductWidgetConfig {
        // errorMessage is rebuilt through a StringBuilder, so the new config holds a separately
        // built string with the same text.
        val config = OfferProductWidgetConfig(
            product?.copy(),
            addingToCartStatus,
            welvaNor,
            largeSize,
            errorMessage?.let { StringBuilder().append(it).toString() },
            pageNo,
            index,
            type = type,
            typeInt = typeInt
        )
        config.copyFrom(this)
        return config
    }

    companion object CREATOR : Parcelable.Creator<OfferProductWidgetConfig> {
        const val TYPE: Int = 4
        /**
         * Arguments are read strictly in write order. Each presence int decides whether the next
         * int is consumed, and readString()!! throws if type was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = OfferProductWidgetConfig(
                if (parcel.readInt() != 0) Product.CREATOR.createFromParcel(parcel) else null,
                parcel.readValue(StepperState::class.java.classLoader) as StepperState,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readInt()
        )

        override fun newArray(size: Int) =
            arrayOfNulls<OfferProductWidgetConfig>(size)
    }

}
