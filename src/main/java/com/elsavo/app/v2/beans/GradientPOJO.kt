/*
 * Describes a gradient as a list of color strings plus an orientation, filled by Gson and
 * parcelled by hand. The color list goes first, through the Parcel's string-list methods, which
 * keep null distinct from empty. The orientation follows behind a presence int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GradientPOJO (
    @SerializedName("Colors") val colors: List<String>? = null,
    @SerializedName("Orientation") val orientation: GradientOrientation? = null
) : Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.createStringArrayList(),
        if(parcel.readInt()==0) null else GradientOrientation.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {

        dest.writeStringList(colors)
        // A 0 marks a null orientation. A 1 is followed by the orientation's name string, which
        // the constructor reads with GradientOrientation.createFromParcel.
        if (orientation==null){
            dest.writeInt(0);
        }else{
            dest.writeInt(1);
            orientation?.writeToParcel(dest,flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradientPOJO> {
        override fun createFromParcel(parcel: Parcel): GradientPOJO {
            return GradientPOJO(parcel)
        }

        override fun newArray(size: Int): Array<GradientPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
