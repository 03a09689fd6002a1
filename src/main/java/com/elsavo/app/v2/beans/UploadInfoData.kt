/*
 * Holds the texts, images, status, upload CTA and error details for one document entry, filled by
 * Gson and parcelled field by field. Several fields are var, so a holder can change the headings,
 * CTA and error values after parsing. The constructor and writeToParcel share one fixed order of
 * eight strings around one CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class UploadInfoData(
    @SerializedName("DocumentType")
    val documentType: String? = null,
    @SerializedName("DocumentHeading")
    var documentHeading: String? = null,
    @SerializedName("DocumentSubHeading")
    val documentSubHeading: String? = null,
    @SerializedName("CTAText")
    var ctaText: String? = null,
    @SerializedName("CTAImage")
    var ctaImage: String? = null,
    @SerializedName("Status")
    var status: String? = null,
    @SerializedName("UploadCTA")
    var uploadCTA: CTA? = null,
    @SerializedName("ErrorString")
    var errorString: String? = null,
    @SerializedName("ErrorImage")
    var errorImage: String? = null
) : Parcelable {
    /**
     * Reads six strings, then the CTA, then two strings. The position of each readString decides
     * which field it fills, so a new field must go in the same spot in both methods.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(UploadInfoData::class.java.classLoader),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(documentType)
        parcel.writeString(documentHeading)
        parcel.writeString(documentSubHeading)
        parcel.writeString(ctaText)
        parcel.writeString(ctaImage)
        parcel.writeString(status)
        // The CTA sits between status and errorString. writeParcelable copes with null and records
        // the class name that readParcelable needs.
        parcel.writeParcelable(uploadCTA, flags)
        parcel.writeString(errorString)
        parcel.writeString(errorImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadInfoData> {
        override fun createFromParcel(parcel: Parcel): UploadInfoData {
            return UploadInfoData(parcel)
        }

        override fun newArray(size: Int): Array<UploadInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
