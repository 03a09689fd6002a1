/*
 * Carries the content of a popup about a shop image (texts, an icon and image reference, a list of
 * documents and two CTA buttons for gallery and camera) from Gson into a Parcelable. The four
 * strings are written as plain strings. The document list is written as a presence int, a size and
 * each item's content. The two CTAs go through writeParcelable. The Parcel constructor reads
 * everything back in this same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class ShopImagePopupData(

        @SerializedName("Heading")
        val heading: String? = null,

        @SerializedName("SubHeading")
        val subHeading: String? = null,

        @SerializedName("Icon")
        val icon: String? = null,

        @SerializedName("Image")
        val image: String? = null,

        @SerializedName("Documents")
        val documents: List<DocumentFssaiData>? = null,

        @SerializedName("GalleryCTA")
        val galleryCTA: CTA? = null,

        @SerializedName("CameraCTA")
        val cameraCTA: CTA? = null

) : Parcelable {
    /**
     * The CTAs are read with this class's class loader, which readParcelable uses to find the
     * Creator of the stored class.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            // A leading flag of 0 marks a null list; otherwise the size and the items follow
            if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<DocumentFssaiData>(size).apply {
                    repeat(size) { add(DocumentFssaiData.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readParcelable(ShopImagePopupData::class.java.classLoader),
            parcel.readParcelable(ShopImagePopupData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(icon)
        parcel.writeString(image)

        if (documents == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(documents.size)
            documents.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // writeParcelable records the class name with the object and handles null itself, so no
        // presence flag is written here, unlike the document list.
        parcel.writeParcelable(galleryCTA, flags)
        parcel.writeParcelable(cameraCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShopImagePopupData> {
        override fun createFromParcel(parcel: Parcel): ShopImagePopupData {
            return ShopImagePopupData(parcel)
        }

        override fun newArray(size: Int): Array<ShopImagePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
