/*
 * Holds a delivery's arrival text, its description, an optional tag and a call-to-action, which
 * Gson fills through the serialized names and a Parcel carries. A Parcel stores no field names, so
 * writeToParcel and CREATOR must walk the same sequence: two strings, a marked tag, then the
 * call-to-action.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DeliveryData (@SerializedName("ArrivalTimeStr") val arrivalTimeStr: String?=null,
                         @SerializedName("ArrivalDescriptionStr") val arrivalDescriptionStr: String?=null,
                         @SerializedName("DeliveryTimeTag")val tag: Tag?=null,
                         @SerializedName("CTA")val cta: CTA?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(arrivalTimeStr)
        parcel.writeString(arrivalDescriptionStr)
        // A leading 0/1 marks whether the tag is present
        if (tag == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            tag.writeToParcel(parcel, flags)
        }
        // writeParcelable stores the class name with the object, which is why the reader passes a
        // class loader.
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryData> {
        override fun createFromParcel(parcel: Parcel): DeliveryData {
            // Kotlin evaluates these arguments left to right, so the reads consume the Parcel in
            // the order writeToParcel filled it.
            return DeliveryData(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                parcel.readParcelable(DeliveryData::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<DeliveryData?> {
            return arrayOfNulls(size)
        }
    }
}
