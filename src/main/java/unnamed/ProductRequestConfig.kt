/*
 * Carries the title, subtitle and request button text for the product request widget, plus its key
 * and numeric type. It parcels the three nullable texts, then the key, then the type, and
 * createFromParcel reads them back by position in that same order into the constructor. asConfig
 * builds a copy with each text passed through copyString, keeps key and type, and then applies the
 * base class copyFrom.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig

data class ProductRequestConfig(
    val title: String? = null,
    val subtitle: String? = null,
    val requestProductText: String? = null,
    private val key: String = "hp_product_request_widget",
    private val type: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type

    /**
     * The texts go through copyString. key and type are kept, then copyFrom runs.
     */
    override fun asConfig(): BaseConfig {
        val copy = ProductRequestConfig(
            title = title.copyString(),
            subtitle = subtitle.copyString(),
            requestProductText = requestProductText.copyString(),
            key = key,
            type = type
        )
        copy.copyFrom(this)
        return copy
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HPProductRequestWidgetConfig(title=$title, subtitle=$subtitle, requestProductText=$requestProductText, type=$key, typeInt=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(requestProductText)
        parcel.writeString(key)
        parcel.writeInt(type)
    }

    companion object CREATOR : Parcelable.Creator<ProductRequestConfig> {
        const val TYPE: Int = 0x5e
        override fun createFromParcel(parcel: Parcel): ProductRequestConfig {
            // The arguments are positional, so their order must follow both the constructor and
            // writeToParcel: three texts, key, type. The key uses !! because it is always written
            // from a non-null String; a null at that position throws.
            return ProductRequestConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt()
            )

        }

        override fun newArray(size: Int): Array<ProductRequestConfig?> {
            return arrayOfNulls(size)
        }
    }

}
