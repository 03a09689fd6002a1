/*
 * Carries one document entry, made of seven optional strings and an optional CTA, which Gson
 * decodes through the SerializedName keys and which travels between Android components as a
 * Parcelable. A Parcel stores values by position, not by name, so writeToParcel and
 * createFromParcel must list the fields in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocInfo(

    @field:SerializedName("DocumentType")
    val documentType: String? = null,

    @field:SerializedName("JobId")
    val jobId: String? = null,

    @field:SerializedName("ErrorString")
    val errorString: String? = null,

    @field:SerializedName("ErrorImage")
    val errorImage: String? = null,

    @field:SerializedName("Status")
    val status: String? = null,

    @field:SerializedName("CTAText")
    val ctaText: String? = null,

    @field:SerializedName("CTAImage")
    val ctaImage: String? = null,

    @field:SerializedName("UploadCTA")
    var uploadCTA: CTA? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings survive the round trip, because Parcel.writeString accepts null and readString
     * then returns null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(documentType)
        dest.writeString(jobId)
        dest.writeString(errorString)
        dest.writeString(errorImage)
        dest.writeString(status)
        dest.writeString(ctaText)
        dest.writeString(ctaImage)
        dest.writeParcelable(uploadCTA,flags)
    }

    companion object CREATOR : Parcelable.Creator<DocInfo> {
        override fun createFromParcel(parcel: Parcel): DocInfo {
            // Kotlin evaluates these arguments left to right, so each read matches the write in
            // the same position. A new field must go in the same place in both methods, or every
            // later value shifts.
            return DocInfo(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(DocInfo::class.java.classLoader),
            )
        }

        override fun newArray(size: Int): Array<DocInfo?> {
            return arrayOfNulls(size)
        }
    }
}
