/*
 * Holds a popup header's icon URL and two text lines. Gson fills them from JSON through the
 * serialized names, and the class is passed between Android components as a Parcelable. The three
 * nullable strings are written and read back in the same fixed order, so a null comes back as
 * null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupBaseHeader(
    @SerializedName("IconURL") val iconUrl: String? = null,
    @SerializedName("Text1") val text1: String? = null,
    @SerializedName("Text2") val text2: String? = null,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<PopupBaseHeader> {
        override fun createFromParcel(parcel: Parcel): PopupBaseHeader {
            return PopupBaseHeader(
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PopupBaseHeader?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0;
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(iconUrl);
        parcel.writeString(text1);
        parcel.writeString(text2);
    }
}
