/*
 * Describes a single product card: the product, its add-to-cart state, optional texts, paging and
 * size values, and reference fields. createAddToCartState derives a cart state from a config's
 * product, and asConfig copies the values into a new instance. writeToParcel and
 * FbtProductConfigCreator must use the same field order. Each nullable Int and the product are
 * written as a presence flag followed by the value.
 */
package app.teltevio

import android.os.Parcel
import android.os.Parcelable
import app.model2.ProductV2 as Product
import app.text.copyString
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2

class FbtProductWidgetConfig(
    var product: Product?= null,
    var addToCartState: HPAddToCartViewV2.CartState?= null,
    val launchingSoonText : String?= null,
    var errorMessage : String?= null,
    var pageNo: Int?=null,
    var index: Int?=null,
    var width: Int?=null,
    var height: Int?=null,
    val source : String?= null,
    val referenceId : String?= null,
    val referenceType : String?= null,
    private val type : String = "HP_FBT_PRODUCTS_WIDGET",
    private val typeInt : Int = TYPE
) : BaseConfig() {

    /**
     * Declared outside the constructor, so it takes no part in equals, hashCode, toString or the
     * parcel, and it is not among asConfig's constructor arguments.
     */
    var listener: HPAddToCartViewV2.CounterAction? = null

    /**
     * A quantity with displayValue 500 and unit g gives "500 g"; the template renders any missing
     * part as the text null.
     */
    val displayName get() = "${product?.quantity?.displayValue} ${product?.quantity?.unit}"

    /**
     * Only the unit falls back to an empty string, so a price of 40 with no unit gives "40".
     */
    val priceText get() = "${product?.unitPrice?.price}${product?.unitPrice?.unit ?: ""}"

    fun getThumbnailUrl() = product?.imagePath

    companion object {
        const val TYPE: Int = 105

        @JvmField
        val CREATOR: Parcelable.Creator<FbtProductWidgetConfig> = FbtProductConfigCreator()

        fun createAddToCartState(isActive: Boolean, config: FbtProductWidgetConfig?): HPAddToCartViewV2.CartState {
            val product = config?.product
            // Adding needs blank or null launching-soon text, inStock exactly true and an
            // availableQty other than 0; a null availableQty passes that last test. The inStock
            // check also smart-casts product to non-null for the availableQty read.
            val isAddAllowed = config?.launchingSoonText.isNullOrBlank() && (product?.inStock == true && product.availableQty != 0)
            val count = product?.quantity?.cartQuantity
            // Without a known availableQty, the limit passed on is 999.
            val maxContinuousQuantity = product?.availableQty ?: 999
            // isActive takes precedence; otherwise a positive cart quantity such as 2 gives
            // ActiveState with 2, and a zero or null quantity gives the idle state labelled ADD. A
            // null config yields that idle state with adding not allowed.
            return when {
                isActive -> HPAddToCartViewV2.CartState.LoadingState(product?.requiredQty,isAddAllowed,maxContinuousQuantity,0)
                (count ?: 0) > 0 -> HPAddToCartViewV2.CartState.ActiveState(count,isAddAllowed,maxContinuousQuantity,0)
                else -> HPAddToCartViewV2.CartState.IdealState("ADD",count,isAddAllowed,maxContinuousQuantity,0)
            }
        }
    }

    /**
     * product goes through copy(), but addToCartState is the same reference. type and typeInt are
     * kept.
     */
    override fun asConfig(): BaseConfig {
        return FbtProductWidgetConfig(
            product?.copy(),
            addToCartState,
            copyString(launchingSoonText),
            copyString(errorMessage),
            pageNo,
            index,
            width,
            height,
            copyString(source),
            copyString(referenceId),
            copyString(referenceType),
            type = type,
            typeInt = typeInt
        )
            .apply {
                copyFrom(this@FbtProductWidgetConfig)
            }
    }

    override fun getKey(): String? = type
    override fun getType(): Int = typeInt

    override fun describeContents() = 0

    /**
     * Compares every constructor value plus key and type; hashCode folds the same thirteen values
     * in the same order, so equal configs hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else {
            if (other !is FbtProductWidgetConfig) return false
            if (product != other.product) return false
            if (addToCartState != other.addToCartState) return false
            if (launchingSoonText != other.launchingSoonText) return false
            if (errorMessage != other.errorMessage) return false
            if (pageNo != other.pageNo) return false
            if (index != other.index) return false
            if (width != other.width) return false
            if (height != other.height) return false
            if (source != other.source) return false
            if (referenceId != other.referenceId) return false
            if (referenceType != other.referenceType) return false
            if (getKey() != other.getKey()) return false
            if (getType() != other.getType()) return false
            true
        }
    }

    override fun hashCode(): Int {
        var result = product?.hashCode() ?: 0
        result = 31 * result + (addToCartState?.hashCode() ?: 0 )
        result = 31 * result + (launchingSoonText?.hashCode() ?: 0)
        result = 31 * result + (errorMessage?.hashCode() ?: 0)
        result = 31 * result + (pageNo?.hashCode() ?: 0)
        result = 31 * result + (index?.hashCode() ?: 0)
        result = 31 * result + (width?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (source?.hashCode() ?: 0)
        result = 31 * result + (referenceId?.hashCode() ?: 0)
        result = 31 * result + (referenceType?.hashCode() ?: 0)
        result = 31 * result + (getKey()?.hashCode() ?: 0)
        result = 31 * result + getType()
        return result
    }

    override fun toString(): String {
        return "HPFbtProductWidgetConfig(" +
                "product=$product, " +
                "addToCartState=$addToCartState, " +
                "launchingSoonText=$launchingSoonText, " +
                "errorMessage=$errorMessage, " +
                "pageNo=$pageNo, " +
                "index=$index, " +
                "width=$width, " +
                "height=$height, " +
                "source=$source, " +
                "referenceId=$referenceId, " +
                "referenceType=$referenceType, " +
                "type=${getKey()}, " +
                "typeInt=${getType()})"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The product is written inline by its own writeToParcel rather than through
        // writeParcelable, so the reader must call Product.CREATOR directly.
        product?.run {
            writeInt(1)
            writeToParcel(parcel, 0)
        } ?: writeInt(0)
        // Written with writeParcelable, so the reader restores the state through readParcelable
        // with this class's loader.
        writeParcelable(addToCartState, flags)
        writeString(launchingSoonText)
        writeString(errorMessage)
        // Each nullable Int takes a presence flag: a pageNo of 3 writes 1 then 3, while a null
        // pageNo writes just 0.
        pageNo?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        index?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        width?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        height?.run {
            writeInt(1)
            writeInt(this)
        } ?: writeInt(0)
        writeString(source)
        writeString(referenceId)
        writeString(referenceType)
        // type and typeInt are written last and read back last, as the creator's final two
        // arguments.
        writeString(type)
        writeInt(typeInt)
    }

  class FbtProductConfigCreator : Parcelable.Creator<FbtProductWidgetConfig>{
        /**
         * Reads values by position in exactly the order writeToParcel wrote them; moving a write
         * without its matching read shifts every value after it.
         */
        override fun createFromParcel(parcel: Parcel): FbtProductWidgetConfig = with(parcel) {
            FbtProductWidgetConfig(
                if (readInt() != 0) {
                    Product.CREATOR.createFromParcel(this)
                } else {
                    null
                },
                readParcelable(FbtProductWidgetConfig::class.java.classLoader),
                readString(),
                readString(),
                if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                if (readInt() != 0) {
                    readInt()
                } else {
                    null
                },
                readString(),
                readString(),
                readString(),
                readString()!!,
                readInt(),
            )
        }

        override fun newArray(size: Int): Array<FbtProductWidgetConfig?> {
            return arrayOfNulls(size)
        }

    }
}
