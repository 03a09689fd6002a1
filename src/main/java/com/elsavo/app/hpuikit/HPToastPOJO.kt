package com.elsavo.app.hpuikit

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcelable model. createFromParcel reads the fields back in the exact order writeToParcel writes
 * them, so adding or reordering a field means changing both together.
 */
data class HPToastPOJO(
    @SerializedName("Text")val text: String ?= null,
    @SerializedName("TextColor")val textColor: String ?= null,
    @SerializedName("ImagePath")val imagePath: String ?= null,
    @SerializedName("BgColor")val bgColor: String ?= null,
    @SerializedName("BorderColor")val borderColor: String ?= null,
    @SerializedName("AutoHide")val autoHide: Boolean ?= null,
    @SerializedName("Gradient")val gradient: List<String> ?= null,
): Parcelable {
    /**
     * Describe the kinds of special objects contained in this Parcelable
     * instance's marshaled representation. For example, if the object will
     * include a file descriptor in the output of [.writeToParcel],
     * the return value of this method must include the
     * [.CONTENTS_FILE_DESCRIPTOR] bit.
     *
     * @return a bitmask indicating the set of special object types marshaled
     * by this Parcelable object instance.
     */
    override fun describeContents(): Int {
        // Only strings and ints are written and no file descriptors, so no special-content bits
        // are set.
        return 0
    }

    /**
     * Flatten this object in to a Parcel.
     *
     * @param dest The Parcel in which the object should be written.
     * @param flags Additional flags about how the object should be written.
     * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each field is written in constructor order because createFromParcel reads them back by
        // position.
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(imagePath)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
        // A leading 0 marks a null value, otherwise 1 is followed by the value itself
        if (autoHide == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, autoHide = false writes 1 then 0, while null writes a single 0.
            dest.writeInt(if (autoHide) 1 else 0)
        }
        // A null list round-trips as null, and createStringArrayList then returns null.
        dest.writeStringList(gradient)
    }

    companion object CREATOR : Parcelable.Creator<HPToastPOJO> {
        override fun createFromParcel(parcel: Parcel): HPToastPOJO {
            // The presence flag must be read before the value, so the two readInt calls cannot be
            // swapped.
            return HPToastPOJO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.createStringArrayList(),
            )
        }

        override fun newArray(size: Int): Array<HPToastPOJO?> {
            return arrayOfNulls(size)
        }
    }

}
