/*
 * Holds the data for one ordered-item row and turns it into display-ready ProductInfo.
 * getProductInfo reads the ordered and delivered quantity and price from cartProduct, formats them
 * with the unit or the rupee symbol, and picks colours by whether less was delivered than ordered.
 * asConfig makes a separate config used when the row reports a new status. writeToParcel and
 * CREATOR serialise the same five fields in one fixed order.
 */
package app.obvitia

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import app.R
import app.core.WApplication
import app.elsavo.utilities.formatPrice
import app.model2.CTA
import app.model2.ProductDetailsForOrder
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPAddItemView.ItemStatus

/**
 * status is a var so that a copied config can carry a new item status back to the owner;
 * getProductInfo shows null as Idle.
 */
data class OrderedItemWidgetConfig(
    val cartProduct: ProductDetailsForOrder? = null,
    var status: ItemStatus? = null,
    private val errorMsg: String? = null,
    private val type: String = "hp_ordered_item_widget",
    private val typeInt: Int = TYPE
): BaseConfig() {

    /**
     * Type and typeInt are passed, so the copy keeps them.
     */
    override fun asConfig(): BaseConfig {
        // A blank error message is not carried over to the copy
        val copy = OrderedItemWidgetConfig(
            cartProduct = cartProduct?.copy(),
            status = status,
            errorMsg = errorMsg?.takeUnless { it.isBlank() }?.let { it + "" },
            type = type,
            typeInt = typeInt
        )
        // copyFrom runs on the new copy with this config as its source, after the constructor
        // arguments have been set.
        return copy.apply { copyFrom(this@OrderedItemWidgetConfig) }
    }


    /**
     * getKey returns the string type and getType the integer typeInt; asConfig and the parcel
     * round trip both carry the two values over.
     */
    override fun getKey(): String = type

    override fun getType(): Int = typeInt

    override fun toString(): String =
        "HPOrderedItemWidgetConfig(cartProduct=" + cartProduct + ", status=" + status + ", errorMsg=" + errorMsg +
            ", type=" + getKey() + ", typeInt=" + getType() + ")"

    /**
     * A display model built fresh on every getProductInfo call; bindConfig hides the view for any
     * CTA left null here.
     */
    data class ProductInfo (
        val imagePath:String? = null,
        val discountCta:CTA? = null,
        val productNameCta:CTA? = null,
        val qtyLabelCta:CTA? = null,
        val qtyDeliveredCta:CTA? = null,
        val qtyOrderedCta:CTA? = null,
        val priceLabelCta:CTA? = null,
        val priceDeliveredCta:CTA? = null,
        val priceOrderedCta:CTA? = null,
        val productMsgCta:CTA? = null,
        val status:ItemStatus? = null
    ) {
        override fun toString(): String =
            "ProductInfo(imagePath=" + imagePath + ", discountCTA=" + discountCta + ", productNameCTA=" + productNameCta +
                ", qtyLabelCTA=" + qtyLabelCta + ", qtyDeliveredCTA=" + qtyDeliveredCta + ", qtyOrderedCTA=" + qtyOrderedCta +
                ", priceLabelCTA=" + priceLabelCta + ", priceDeliveredCTA=" + priceDeliveredCta +
                ", priceOrderedCTA=" + priceOrderedCta + ", productMsgCTA=" + productMsgCta + ", status=" + status + ")"
    }

    /**
     * A missing cartProduct or missing detailsV2 values count as 0.0, so with no product both
     * quantities are equal and the else branch runs.
     */
    fun getProductInfo(): ProductInfo {
        val rupeeSymbol = WApplication.instance.resources.getString(R.string.rupee_symbol)
        val imagePath = cartProduct?.imagePath
        val deliveryQuantity = cartProduct?.detailsV2?.delivered?.quantity?:0.0
        val quantity = cartProduct?.detailsV2?.ordered?.quantity?:0.0
        val deliveryPrice = cartProduct?.detailsV2?.delivered?.price?:0.0
        val price = cartProduct?.detailsV2?.ordered?.price?:0.0
        val unit = cartProduct?.detailsV2?.unit
        lateinit var qtyDeliveredCta:CTA
        var qtyOrderedCta:CTA? = null
        lateinit var priceDeliveredCta:CTA
        var priceOrderedCta:CTA? = null
        // A short delivery shows the delivered values in red next to the ordered ones
        if (deliveryQuantity < quantity) {
            // Example: ordered 5.0 and delivered 3.0 gives the delivered quantity and price in
            // #BF2938 and the ordered ones in #1C1C1C, shown side by side.
            qtyDeliveredCta = CTA(formatPrice(deliveryQuantity) + " " + unit, "#BF2938")
            qtyOrderedCta = CTA(formatPrice(quantity) + " " + unit, "#1C1C1C")
            priceDeliveredCta = CTA(rupeeSymbol + formatPrice(deliveryPrice), "#BF2938")
            priceOrderedCta = CTA(rupeeSymbol + formatPrice(price), "#1C1C1C")
        } else {
            // Otherwise only one pair is built, from the ordered quantity and price, even when
            // delivered exceeds ordered; the ordered CTAs stay null.
            qtyDeliveredCta = CTA(formatPrice(quantity) + " " + unit, "#1C1C1C")
            priceDeliveredCta = CTA(rupeeSymbol + formatPrice(price), "#1C1C1C")
        }
        val productMsgCta = CTA(cartProduct?.shortfallErrMessage)
        val discountCta = CTA(cartProduct?.discountMessage)
        val productNameCta = CTA(cartProduct?.productName)
        val qtyLabelCta = CTA("Qty:")
        val priceLabelCta = CTA("Price:")
        // status falls back to Idle, which lets bindConfig call setStatus on it without a null
        // case.
        return ProductInfo(
            imagePath,
            discountCta,
            productNameCta,
            qtyLabelCta,
            qtyDeliveredCta,
            qtyOrderedCta,
            priceLabelCta,
            priceDeliveredCta,
            priceOrderedCta,
            productMsgCta,
            status?:ItemStatus.Idle
        )
    }

    companion object {
        /**
         * TYPE is the default for typeInt, which getType returns unless another value was passed
         * in or read from a parcel.
         */
        const val TYPE: Int = 17
        @JvmField
        val CREATOR = object: Parcelable.Creator<OrderedItemWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): OrderedItemWidgetConfig {
                // Reads must mirror writeToParcel's order: presence flag, product, status,
                // errorMsg, type, typeInt; a flag of 0 means no product bytes follow.
                val cartProduct =  if (parcel.readInt() != 0) parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel) else null
                return OrderedItemWidgetConfig(
                    cartProduct = cartProduct,
                    status = parcel.readParcelable(OrderedItemWidgetConfig::class.java.classLoader),
                    errorMsg = parcel.readString(),
                    type = parcel.readString()!!,
                    typeInt = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<OrderedItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes 1 and then the product, or just 0, so the reader knows whether product bytes
        // follow; the product is written with flags 0 whatever flags come in.
        cartProduct?.run {
            parcel.writeInt(1)
            this.writeToParcel(parcel, 0)
        }?: kotlin.run{
            parcel.writeInt(0)
        }
        // status goes through the generic parcelable path, and on read it is resolved with this
        // class's class loader.
        parcel.writeParcelable(status, flags)
        parcel.writeString(errorMsg)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }
}
