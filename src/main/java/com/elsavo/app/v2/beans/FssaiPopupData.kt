/*
 * Holds the heading, icon, document list and button of a popup that Gson fills from JSON. It moves
 * them through a Parcel in the order heading, icon, documents, button.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class FssaiPopupData(
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Documents")
    val documents: List<DocumentFssaiData>? = null,
    @SerializedName("ButtonCTA")
    val buttonCTA: CTA? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else ArrayList<DocumentFssaiData>().apply {
            repeat(parcel.readInt()) {
                add(DocumentFssaiData.CREATOR.createFromParcel(parcel))
            }
        },
        parcel.readParcelable(FssaiPopupData::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(icon)
        // Presence flag (0 = null, 1 = present) before the document list
        if (documents == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            for (document in documents) {
                document.writeToParcel(parcel, flags)
            }
        }
        parcel.writeParcelable(buttonCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FssaiPopupData> {
        override fun createFromParcel(parcel: Parcel): FssaiPopupData {
            return FssaiPopupData(parcel)
        }

        override fun newArray(size: Int): Array<FssaiPopupData?> {
            return arrayOfNulls(size)
        }
    }
}
