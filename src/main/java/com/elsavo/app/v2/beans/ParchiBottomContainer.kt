/*
 * Pairs a CTA with a TextData for a bottom area and parcels both in a fixed order. The CTA goes
 * through writeParcelable and the text through Java serialization.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.text.TextData

data class ParchiBottomContainer(

    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA? = null,

    @SerializedName("Text")
    val text: TextData? = null

) : Parcelable {

    //<editor-fold desc="Implements Parcelable">
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(ParchiBottomContainer::class.java.classLoader),
        parcel.readSerializable() as TextData?
    )

    /**
     * Field order here must match the secondary constructor: CTA first, then text. Both
     * writeParcelable and writeSerializable accept null, so no presence flag is written for either
     * field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeSerializable(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ParchiBottomContainer> {
        override fun createFromParcel(parcel: Parcel): ParchiBottomContainer {
            return ParchiBottomContainer(parcel)
        }

        override fun newArray(size: Int): Array<ParchiBottomContainer?> {
            return arrayOfNulls(size)
        }
    }

    //</editor-fold>
}
