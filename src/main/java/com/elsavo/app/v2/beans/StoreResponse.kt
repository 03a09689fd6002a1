/*
 * Holds a store screen's toolbar, widget sections and floating-button data as read from JSON by
 * Gson, and carries them between Android components in a Parcel. writeToParcel and the Parcel
 * constructor must agree field by field. Each nullable field is preceded by a 0/1 presence flag,
 * and the sections list also writes its size before its elements, so changing one side means
 * changing the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StoreResponse(
    @SerializedName("Toolbar")
    val toolbarData: CrystalToolbarData? = null,
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,
    @SerializedName("FabData")
    val fabData: HPGenericFabData? = null) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes. A flag of 0 yields null and no payload is read
     * for that field.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CrystalToolbarData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { WidgetSection.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else HPGenericFabData.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (toolbarData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolbarData.writeToParcel(parcel, flags)
        }
        if (sections == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // For two sections the parcel holds 1, 2 and then both section payloads, and the
            // reader rebuilds the list from that count.
            parcel.writeInt(sections.size)
            for (section in sections) {
                section.writeToParcel(parcel, flags)
            }
        }
        if (fabData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            fabData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoreResponse> {
        override fun createFromParcel(parcel: Parcel): StoreResponse {
            return StoreResponse(parcel)
        }

        override fun newArray(size: Int): Array<StoreResponse?> {
            return arrayOfNulls(size)
        }
    }

}
