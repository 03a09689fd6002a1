/*
 * Holds two optional integers that Gson reads from the keys "Position" and "Span", and passes them
 * between Android components as a Parcelable that keeps nulls.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Span(

    @field:SerializedName("Position")
    val position: Int? = null,

    @field:SerializedName("Span")
    val span: Int? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable Int is written as a presence flag, 0 for null and 1 otherwise, and the
        // value follows only when it is present, so a stored 0 stays distinct from null. For
        // example, position null and span 4 writes 0, then 1, 4.
        if (position == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(position)
        }
        if (span == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            dest.writeInt(span)
        }
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Span> = Creator()
        class Creator : Parcelable.Creator<Span> {
            // Reads a flag before each field and reads the value only when the flag is nonzero,
            // which keeps the reads in step with writeToParcel.
            override fun createFromParcel(parcel: Parcel): Span {
                return Span(
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt())
            }
            override fun newArray(size: Int): Array<Span?> {
                return arrayOfNulls(size)
            }
        }
    }
}
