/*
 * Describes one bottom tab with a title, two image strings, an optional badge and an action,
 * filled by Gson from the JSON keys and passed between components as a Parcelable. Three strings
 * are written first, then two nested parcelables. The Parcel constructor reads them in the same
 * order and uses this class's class loader to resolve the CTA types. badge is a var, so it can be
 * replaced after parsing.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class BottomTab(

    @field:SerializedName("Title")
    val title: String? = null,

    @field:SerializedName("Image")
    val image: String? = null,

    @field:SerializedName("SelectedImage")
    val selectedImage: String? = null,

    @field:SerializedName("Badge")
    var badge: CTA? = null,

    @field:SerializedName("Action")
    val action: CTAAction? = null
): Parcelable {
    /**
     * Order must match writeToParcel: title, image, selectedImage, badge, action.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(BottomTab::class.java.classLoader),
        parcel.readParcelable(BottomTab::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(image)
        parcel.writeString(selectedImage)
        parcel.writeParcelable(badge, flags)
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomTab> {
        override fun createFromParcel(parcel: Parcel): BottomTab {
            return BottomTab(parcel)
        }

        override fun newArray(size: Int): Array<BottomTab?> {
            return arrayOfNulls(size)
        }
    }
}
