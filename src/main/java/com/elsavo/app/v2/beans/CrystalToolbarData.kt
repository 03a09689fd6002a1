/*
 * Groups three CrystalToolbarStateData values (the JSON keys ExpandedState, CollapsedState and
 * MapExpandedState) with an optional ShouldShowMap flag. Gson maps them from JSON, and the class
 * carries them as a Parcelable. Each nullable field is written as an int presence flag followed by
 * its payload. createFromParcel must consume these in exactly the order writeToParcel produces
 * them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CrystalToolbarData(

    @SerializedName("ExpandedState")
    val expandedState: CrystalToolbarStateData? = null,

    @SerializedName("CollapsedState")
    val collapsedState: CrystalToolbarStateData? = null,

    @SerializedName("MapExpandedState")
    val mapExpandedState: CrystalToolbarStateData? = null,

    @SerializedName("ShouldShowMap")
    val shouldShowMap: Boolean? = null

) : Parcelable {

    /**
     * Each field writes an int 0 for null, or 1 followed by its payload. The nested states
     * delegate to their own writeToParcel on the same parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (expandedState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            expandedState.writeToParcel(parcel, flags)
        }
        if (collapsedState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            collapsedState.writeToParcel(parcel, flags)
        }
        if (mapExpandedState == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            mapExpandedState.writeToParcel(parcel, flags)
        }
        // The Boolean takes two ints when present: false writes 1 then 0, true writes 1 then 1,
        // and null writes only 0.
        if (shouldShowMap == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(if (shouldShowMap) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CrystalToolbarData> {
        override fun createFromParcel(parcel: Parcel): CrystalToolbarData {
            // Kotlin evaluates these arguments left to right, so the reads follow constructor
            // order, which must match the write order above. Reordering either side shifts every
            // later read.
            return CrystalToolbarData(
                if (parcel.readInt() == 0) null else CrystalToolbarStateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CrystalToolbarStateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else CrystalToolbarStateData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CrystalToolbarData?> {
            return arrayOfNulls(size)
        }
    }
}
