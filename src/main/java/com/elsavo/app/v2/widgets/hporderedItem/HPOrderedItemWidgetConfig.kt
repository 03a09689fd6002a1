/*
 * Holds one ordered product for display together with a mutable item status and error message.
 * productInfo turns the product's delivered and ordered quantities and prices into a ProductInfo
 * of CTAs, and shows both quantities only when fewer were delivered than ordered. asWidget makes a
 * copy and applies base-class state with copyFrom. The Parcelable code writes the product inline
 * behind a presence flag and reads it back through kotlinx.parcelize's parcelableCreator, keeping
 * the same field order.
 */
package com.elsavo.app.v2.widgets.hporderedItem

import app.elsavo.utilities.formatPrice
import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.R
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.molecule.HPAddItemView
import com.elsavo.app.model.WApplication
import com.elsavo.app.v2.beans.ProductDetailsForOrder
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPOrderedItemWidgetConfig(
    val cartProduct: ProductDetailsForOrder? = null,
    var status: HPAddItemView.ItemStatus? = null,
    var errorMsg: String? = null,
    val type: String = "hp_ordered_item_widget",
    val typeInt: Int = 0x11
) : HPWidgetConfig(), Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * Value holder for the texts, image path and status that one item row needs; as a data class
     * it compares and hashes by all eleven properties.
     */
    data class ProductInfo(
        val imagePath: String? = null,
        val discountCTA: CTA? = null,
        val productNameCTA: CTA? = null,
        val qtyLabelCTA: CTA? = null,
        val qtyDeliveredCTA: CTA? = null,
        val qtyOrderedCTA: CTA? = null,
        val priceLabelCTA: CTA? = null,
        val priceDeliveredCTA: CTA? = null,
        val priceOrderedCTA: CTA? = null,
        val productMsgCTA: CTA? = null,
        val status: HPAddItemView.ItemStatus? = null
    )

    /**
     * Recomputed on every read, so it reflects the current status and product; a missing product,
     * missing details or missing quantities count as 0.0.
     */
    val productInfo: ProductInfo
        get() {
            WApplication.instance.resources.getString(R.string.ordered_item_text)
            val qtyDelivered =
                cartProduct?.detailsV2?.qtyDelivered?.qty ?: 0.0
            val qtyOrdered =
                cartProduct?.detailsV2?.qtyOrdered?.qty ?: 0.0
            cartProduct?.detailsV2?.qtyDelivered?.price ?: 0.0
            cartProduct?.detailsV2?.qtyOrdered?.price ?: 0.0
            val qtyDeliveredPrice =
                cartProduct?.detailsV2?.qtyDelivered?.priceCTA
            val qtyOrderedPrice = cartProduct?.detailsV2?.qtyOrdered?.priceCTA
            val unit = cartProduct?.detailsV2?.unit
            val qtyDeliveredCTA: CTA
            val qtyOrderedCTA: CTA?
            val priceDeliveredCTA: CTA?
            val priceOrderedCTA: CTA?
            if (qtyDelivered < qtyOrdered) {
                qtyDeliveredCTA = CTA(
                    "${formatPrice(qtyDelivered)} $unit",
                    textColor = "#BF2938"
                )
                qtyOrderedCTA = CTA(
                    "${formatPrice(qtyOrdered)} $unit",
                    textColor = "#1C1C1C"
                )
                priceDeliveredCTA = qtyDeliveredPrice
                priceOrderedCTA = qtyOrderedPrice
            } else {
                // Only the ordered quantity and price are shown, placed in the delivered slots,
                // and the ordered slots are left null.
                qtyDeliveredCTA = CTA(
                    "${formatPrice(qtyOrdered)} $unit",
                    textColor = "#1C1C1C"
                )
                qtyOrderedCTA = null
                priceDeliveredCTA = qtyOrderedPrice
                priceOrderedCTA = null
            }

            // With no product the name, discount and message CTAs carry null text, and a null
            // status is reported as Idle.
            return ProductInfo(
                imagePath = cartProduct?.imagePath,
                discountCTA = CTA(cartProduct?.discountMsg),
                productNameCTA = CTA(cartProduct?.productName),
                qtyLabelCTA = CTA("Qty:"),
                qtyDeliveredCTA = qtyDeliveredCTA,
                qtyOrderedCTA = qtyOrderedCTA,
                priceLabelCTA = CTA("Price:"),
                priceDeliveredCTA = priceDeliveredCTA,
                priceOrderedCTA = priceOrderedCTA,
                productMsgCTA = CTA(cartProduct?.shortfallErrMessage),
                status = status ?: HPAddItemView.ItemStatus.Idle
            )
        }

    /**
     * Copies the product with its copy(), keeps the status and turns a blank error message into
     * null: "  " becomes null while a non-blank message is kept.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPOrderedItemWidgetConfig(
            cartProduct?.copy(),
            status,
            errorMsg?.let {
                if (it.isNotBlank()) "$it" else null
            }
        ).apply {
            // Runs after construction so the source's base-class state lands on the new instance.
            copyFrom(this@HPOrderedItemWidgetConfig)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * After a 1 flag the product is written with its own writeToParcel rather than
     * writeParcelable, so no class name precedes it; a null product writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cartProduct == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cartProduct.writeToParcel(dest, flags)
        }
        dest.writeParcelable(status, flags)
        dest.writeString(errorMsg)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            // Reads the inline product back with the creator from parcelableCreator, mirroring the
            // inline write.
            parcelableCreator<ProductDetailsForOrder>().createFromParcel(parcel)
        },
        parcel.readParcelable<HPAddItemView.ItemStatus>(HPOrderedItemWidgetConfig::class.java.classLoader),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    companion object {
        // @JvmField exposes CREATOR as a static field, which is where Android looks for a
        // Parcelable's creator.
        @JvmField
        val CREATOR = object : Parcelable.Creator<HPOrderedItemWidgetConfig> {
            override fun createFromParcel(source: Parcel): HPOrderedItemWidgetConfig {
                return HPOrderedItemWidgetConfig(source)
            }

            override fun newArray(size: Int): Array<HPOrderedItemWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderedItemWidgetConfig) return false

        if (cartProduct != other.cartProduct) return false
        if (status != other.status) return false
        if (errorMsg != other.errorMsg) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Uses the multiply-by-31 scheme, with 0 for null fields, over the same five fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = cartProduct?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (errorMsg?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPOrderedItemWidgetConfig(cartProduct=$cartProduct, status=$status, errorMsg=$errorMsg, type=$type, typeInt=$typeInt)"
    }

}
