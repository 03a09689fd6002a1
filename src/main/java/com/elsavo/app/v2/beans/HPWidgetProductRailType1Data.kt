/*
 * Holds one product rail's settings, which Gson fills from JSON keys such as Heading and Products,
 * and lets Android carry the object in a Parcel. The secondary constructor reads fields in the
 * exact order writeToParcel writes them, so the two must change together. Nullable nested objects
 * are written after a 0/1 presence int, the CTA goes through writeParcelable, and the background
 * colour goes through Java serialization. Because margin is a var outside the primary constructor,
 * it is also left out of equals, hashCode and copy.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetProductRailType1Data(
    @SerializedName("Heading")
        val heading: String? = null,
    @SerializedName("SubHeading")
        val subHeading: String? = null,
    @SerializedName("ImageUrl")
        val imageUrl: String? = null,
    @SerializedName("MultilineSupport")
        val multilineSupport: MultilineSupport? = null,
    @SerializedName("SeeAllCTA")
        val seeAllCTA: CTA? = null,
    @SerializedName("Source")
        val source: String? = null,
    @SerializedName("ReferenceId")
        val referenceId: String? = null,
    @SerializedName("ReferenceType")
        val referenceType: String? = null,
    @SerializedName("ImpressionTrackingData")
        val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Products")
        val products: List<ProductV2>? = null,
    @SerializedName("BgColor")
        val bgColor: ColorData? = null,
    @SerializedName("RvPaddingConfig")
        val rvPaddingConfig: MarginsParams? = null,
    @SerializedName("ProductCardMarginConfig")
        val productCardMarginConfig: MarginsParams? = null,
    @SerializedName("HideHeader")
        val hideHeader: Boolean? = null
): Parcelable {
    /**
     * The rail's offsets in dp: top for the list and its sides, left under the title, right under
     * the subtitle, bottom under the CTA. Not carried by the parcel.
     */
    @SerializedName("Margin")
    var margin: Margin? = null

    /**
     * Arguments are evaluated left to right, and each one consumes the next values in the parcel,
     * so their order must mirror writeToParcel. A presence int of 0 yields null without reading
     * the nested object.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else MultilineSupport.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(HPWidgetProductRailType1Data::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else {
            // A flag of 1 followed by a size of 0 rebuilds an empty list, so null and empty come
            // back from the round trip as different values.
            val listSize = parcel.readInt()
            ArrayList<ProductV2>(listSize).apply {
                for (i in 0 until listSize) {
                    // Each product is read inline with no per-item presence flag, matching the
                    // loop in writeToParcel.
                    this.add(ProductV2.CREATOR.createFromParcel(parcel))
                }
            }
        },
        parcel.readSerializable() as ColorData?,
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    /**
     * Zero means the flattened data holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(imageUrl)
        if(multilineSupport == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            multilineSupport.writeToParcel(parcel, flags)
        }
        // The CTA is written along with its class name, so readParcelable can rebuild it using
        // this class's loader.
        parcel.writeParcelable(seeAllCTA, flags)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        if(impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
        if(products == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For example, two products write 1, then 2, then two product records.
            parcel.writeInt(products.size)
            for (i in products) {
                i.writeToParcel(parcel, flags)
            }
        }
        // The colour is serialized whole, null included, and read back with readSerializable and
        // then cast.
        parcel.writeSerializable(bgColor)
        if(rvPaddingConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            rvPaddingConfig.writeToParcel(parcel, flags)
        }
        if(productCardMarginConfig == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            productCardMarginConfig.writeToParcel(parcel, flags)
        }
        // Three states fit in up to two ints: null writes 0, true writes 1 then 1, and false
        // writes 1 then 0. The reader turns any nonzero second int into true.
        if(hideHeader == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if(hideHeader) 1 else 0)
        }
    }

    /**
     * Exposed to Java as the static CREATOR field that Android's Parcelable machinery looks up to
     * rebuild instances and arrays.
     */
    companion object CREATOR : Parcelable.Creator<HPWidgetProductRailType1Data> {
        override fun createFromParcel(parcel: Parcel): HPWidgetProductRailType1Data {
            return HPWidgetProductRailType1Data(parcel)
        }

        override fun newArray(size: Int): Array<HPWidgetProductRailType1Data?> {
            return arrayOfNulls(size)
        }
    }
}
