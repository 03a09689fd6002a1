/*
 * Carries header media plus a list of highlight items and flattens them into a Parcel. The media
 * is written as a Java-serialized object. The highlights are written as a 0/1 flag, then a count,
 * then each item. createFromParcel reads these values back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.media.Media

data class ProductHeaderConfigData (

    @SerializedName("MediaData") val mediaData : Media? = null,
    @SerializedName("Highlights") val highlights: List<HighlightItemData>? = null,

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeSerializable handles null by itself, so no presence int precedes the media. The
        // read side casts the result back to Media?.
        parcel.writeSerializable(mediaData)
        if(highlights == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(highlights.size)
            highlights.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductHeaderConfigData> {
        override fun createFromParcel(parcel: Parcel): ProductHeaderConfigData {
            return ProductHeaderConfigData(
                parcel.readSerializable() as Media?,
                if(parcel.readInt() == 0) null else parcel.readInt().let {
                    // A flag of 1 with a count of 3 rebuilds a three-item list. A flag of 0 yields
                    // null rather than an empty list.
                    ArrayList<HighlightItemData>(it).apply {
                        for (i in 0 until it) {
                            add(HighlightItemData.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductHeaderConfigData?> {
            return arrayOfNulls(size)
        }
    }

}
