/*
 * Carries display settings read from JSON by Gson (image, heading texts, search and change
 * switches, owner data) and flattens them into a Parcel. writeToParcel and the parcel constructor
 * walk the fields in the same order, so a field that is added or moved must change in both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MetaInfo (
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Subheading")
    val subheading: String? = null,
    @SerializedName("ShowSearch")
    val showSearch: Boolean? = null,
    @SerializedName("QueryParam")
    val QueryParam: String? = null,
    @SerializedName("SearchText")
    val searchText: String? = null,
    @SerializedName("ShowChange")
    val showChange: Boolean? = null,
    @SerializedName("OwnerData")
    val ownerData: OwnerData? = null
): Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes. Each nullable Boolean takes two ints, a
     * presence flag then the value, so a stored true becomes 1, 1 and null becomes a single 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else OwnerData.CREATOR.createFromParcel(parcel)
) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(image)
        parcel.writeString(heading)
        parcel.writeString(subheading)
        // A nullable Boolean has no direct Parcel write, so a flag marks null and a second int
        // carries the value; showSearch and showChange both follow this pattern.
        parcel.writeInt(if (showSearch == null) 0 else  1)
        showSearch?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(QueryParam)
        parcel.writeString(searchText)
        parcel.writeInt(if (showChange == null) 0 else  1)
        showChange?.let { parcel.writeInt(if (it) 1 else 0) }
        // ownerData goes last, after its flag, and is written by its own writeToParcel, so the
        // bytes after the flag follow OwnerData's layout.
        parcel.writeInt(if (ownerData == null) 0 else  1)
        ownerData?.let { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaInfo> {
        override fun createFromParcel(parcel: Parcel): MetaInfo {
            return MetaInfo(parcel)
        }

        override fun newArray(size: Int): Array<MetaInfo?> {
            return arrayOfNulls(size)
        }
    }


}
