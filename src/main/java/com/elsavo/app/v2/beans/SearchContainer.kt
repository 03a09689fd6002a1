/*
 * Holds the look and starting text of a search field as parsed by Gson, and flattens it into a
 * Parcel field by field. The Parcel constructor reads values in exactly the order writeToParcel
 * writes them: two icons, camera, border, background colour, then three strings. Reordering either
 * side shifts every later read. The camera and border are each preceded by an int presence flag
 * and written through their own writeToParcel. The icons and the colour go through
 * writeSerializable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

data class SearchContainer(
    @SerializedName("PrefixIcon")
    val prefixIcon: IconData? = null,

    @SerializedName("SuffixIcon")
    val suffixIcon: IconData? = null,

    @SerializedName("Camera")
    var camera: AiCamera? = null,

    @SerializedName("Border")
    val border: HPBorderData? = null,

    @SerializedName("BackgroundColor")
    val backgroundColor: ColorData? = null,

    @SerializedName("TextColor")
    val textColor: String? = null,

    @SerializedName("HintTextColor")
    val hintTextColor: String? = null,

    @SerializedName("InitialText")
    val initialText: String? = null
) : Parcelable {
    /**
     * Camera and border are rebuilt through their CREATORs only when the preceding flag is
     * nonzero; otherwise no further bytes are used for them.
     */
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as IconData?,
        parcel.readSerializable() as IconData?,
        if (parcel.readInt() == 0) null else AiCamera.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) HPBorderData.CREATOR.createFromParcel(parcel) else null,
        parcel.readSerializable() as ColorData?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(prefixIcon)
        parcel.writeSerializable(suffixIcon)

        // Writes 0 alone for a missing camera, or 1 followed by the camera's own fields, which
        // matches the flag check in the constructor.
        if (camera == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            camera?.writeToParcel(parcel, flags)
        }

        if (border == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            border.writeToParcel(parcel, flags)
        }

        // The colour is written after the border block, so the constructor has to read it after
        // the border too.
        parcel.writeSerializable(backgroundColor)
        parcel.writeString(textColor)
        parcel.writeString(hintTextColor)
        parcel.writeString(initialText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchContainer> {
        override fun createFromParcel(parcel: Parcel): SearchContainer {
            return SearchContainer(parcel)
        }

        override fun newArray(size: Int): Array<SearchContainer?> {
            return arrayOfNulls(size)
        }
    }
}
