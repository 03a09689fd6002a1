/*
 * Lists eight gradient directions whose JSON names equal the constant names. Each constant goes
 * into a Parcel as its name string and is read back with valueOf, so renaming a constant changes
 * both its JSON form and its parcelled form.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class GradientOrientation:Parcelable{
    @SerializedName("TOP_BOTTOM")
    TOP_BOTTOM,
    @SerializedName("TR_BL")
    TR_BL,
    @SerializedName("RIGHT_LEFT")
    RIGHT_LEFT,
    @SerializedName("BR_TL")
    BR_TL,
    @SerializedName("BOTTOM_TOP")
    BOTTOM_TOP,
    @SerializedName("BL_TR")
    BL_TR,
    @SerializedName("LEFT_RIGHT")
    LEFT_RIGHT,
    @SerializedName("TL_BR")
    TL_BR;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GradientOrientation> {
        override fun createFromParcel(parcel: Parcel): GradientOrientation {
            // valueOf throws IllegalArgumentException for a name that matches no constant, and !!
            // throws on a null string. The parcel must therefore hold a name written by
            // writeToParcel.
            return GradientOrientation.valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GradientOrientation?> {
            return arrayOfNulls(size)
        }
    }
}
