/*
 * Describes a contact option as a title, an icon and an action, mapped by Gson and passed through
 * Parcels.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPIconFont

data class ContactUsV2(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Icon")
    val icon: HPIconFont? = null,
    @SerializedName("Action")
    val action: CTAAction? = null
) : Parcelable {
    /**
     * Unlike the inline beans, icon and action go through writeParcelable, which records their
     * class name so readParcelable can rebuild them. A null value comes back as null.
     * ContactUsV2's class loader is used to resolve those classes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readParcelable(ContactUsV2::class.java.classLoader),
        parcel.readParcelable(ContactUsV2::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeParcelable(icon, flags)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ContactUsV2> {
        override fun createFromParcel(parcel: Parcel): ContactUsV2 {
            return ContactUsV2(parcel)
        }

        override fun newArray(size: Int): Array<ContactUsV2?> {
            return arrayOfNulls(size)
        }
    }
}
