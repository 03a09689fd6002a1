/*
 * Holds a parsed product details response (product, variants bottom container, media list, widget
 * sections, a disabled-cart toast and app mode info) and copies it through an Android Parcel.
 * writeToParcel and CREATOR.createFromParcel must stay in lockstep. Each nullable child is written
 * after a 0/1 presence int, and lists also carry a size. The toast goes through writeParcelable.
 * Reads therefore consume values in exactly the order the writes produce them, and changing or
 * reordering one field in only one method shifts every later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.HPToastPOJO

data class ProductDetailsV2Response(

    @SerializedName("Product")
    val product : ProductV2? = null ,
    @SerializedName("VariantsBottomContainer")
    val bottomContainer : BottomContainer? = null ,
    @SerializedName("ProductMedia")
    val productMedia : List<ProductMedia>? = null ,
    @SerializedName("Sections")
    val sections : List<WidgetSection>? = null ,
    @SerializedName("DisabledCartError")
    val disabledCartError : HPToastPOJO? = null,
    @SerializedName("AppModeInfo")
    val appModeInfo : AppModeInfo? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Nested children are written with their own writeToParcel, not writeParcelable, so no class
     * name is stored. The reader must call the matching CREATOR directly, after checking the
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            product.writeToParcel(parcel, flags)
        }

        if (bottomContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomContainer.writeToParcel(parcel, flags)
        }

        // A null list writes only 0. A list of two items writes 1, then 2, then both items. An
        // empty list writes 1 then 0, so it comes back empty rather than null.
        if (productMedia == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(productMedia.size)
            productMedia.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sections.size)
            sections.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // There is no presence int here: writeParcelable records null or the toast together with
        // its class name. That is why the matching read passes a class loader instead of testing a
        // flag.
        parcel.writeParcelable(disabledCartError, flags)

        if (appModeInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            appModeInfo.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2Response> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2Response {
            // Arguments are evaluated in order, and each readInt consumes the next flag or size,
            // so their order must mirror writeToParcel field by field.
            return ProductDetailsV2Response (
                if(parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else BottomContainer.CREATOR.createFromParcel(parcel),
                if(parcel.readInt() == 0) null else parcel.readInt().let {
                    // The size read just before this line presizes the list and bounds the loop,
                    // so exactly that many ProductMedia records are consumed from the parcel.
                    ArrayList<ProductMedia>(it).apply {
                        for(i in 0 until it) {
                            add(ProductMedia.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                if(parcel.readInt() == 0) null else parcel.readInt().let {
                    ArrayList<WidgetSection>(it).apply {
                        for(i in 0 until it) {
                            add(WidgetSection.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readParcelable(ProductDetailsV2Response::class.java.classLoader),
                if(parcel.readInt() != 0) AppModeInfo.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsV2Response?> {
            return arrayOfNulls(size)
        }
    }
}
