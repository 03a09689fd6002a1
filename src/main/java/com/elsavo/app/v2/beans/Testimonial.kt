/*
 * Holds one testimonial entry that Gson fills from JSON and that travels between Android
 * components as a Parcelable. The content property is filled from the JSON key textLine1, not from
 * a key named content. writeToParcel and the Parcel constructor must match field for field. Each
 * nullable Int or nested object is written as a 0/1 presence flag, followed by the value only when
 * the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Testimonial(
    @SerializedName("designation")
    val designation: String?,
    @SerializedName("id")
    val id: Int?,
    @SerializedName("imageURL")
    val imageURL: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("textLine1")
    val content: String?,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData?  =null

) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. For id, a flag of 0 gives null. Any other flag
     * means the next int is the value, so the ints 1 then 42 give id 42.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(designation)
        if (id == null) {
            dest.writeInt(0)
        } else{
            dest.writeInt(1)
            dest.writeInt(id)
        }


        dest.writeString(imageURL)
        dest.writeString(name)
        dest.writeString(content)
        // Uses the same flag convention as id, so the constructor knows whether a nested body
        // follows.
        if(impressionTrackingData == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }

    }

    companion object CREATOR : Parcelable.Creator<Testimonial> {
        override fun createFromParcel(parcel: Parcel): Testimonial {
            return Testimonial(parcel)
        }

        override fun newArray(size: Int): Array<Testimonial?> {
            return arrayOfNulls(size)
        }
    }
}
