/*
 * Describes a credit offer limit card, with a Tag cap, a CTA, heading texts, an image and an
 * IconTextPair warning, mapped from JSON and carried through Android Parcels. Fields are written
 * and read in declaration order. cap and warning use 0/1 presence flags with their own parcel
 * methods, while cta goes through writeParcelable.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CreditOfferLimit(
    @SerializedName("Cap")
    val cap: Tag? = null,

    @SerializedName("CTA")
    val cta: CTA? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("Image")
    val image: String? = null,

    @SerializedName("Warning")
    val warning: IconTextPair? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (cap == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            cap.writeToParcel(dest, flags)
        }
        // writeParcelable records the class name along with the value and handles null itself, so
        // no flag is needed. On reading, readParcelable resolves that class with
        // CreditOfferLimit's class loader.
        dest.writeParcelable(cta, flags)
        dest.writeString(heading)
        dest.writeString(subHeading)
        dest.writeString(image)
        if (warning == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            warning.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CreditOfferLimit> = object : Creator<CreditOfferLimit> {
            // warning is rebuilt with parcelableCreator, which looks up IconTextPair's CREATOR at
            // runtime. That creator must read exactly what warning.writeToParcel wrote.
            override fun createFromParcel(`in`: Parcel): CreditOfferLimit {
                return CreditOfferLimit(
                    if (`in`.readInt() == 0) null else Tag.CREATOR.createFromParcel(`in`),
                    `in`.readParcelable(CreditOfferLimit::class.java.classLoader),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() == 0) null else parcelableCreator<IconTextPair>().createFromParcel(`in`)
                )
            }

            override fun newArray(size: Int): Array<CreditOfferLimit?> {
                return arrayOfNulls(size)
            }
        }
    }
}
