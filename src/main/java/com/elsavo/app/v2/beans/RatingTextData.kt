/*
 * Pairs a display text with an optional numeric rating, mapped by Gson and parceled as a
 * serialized text followed by the rating behind a 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class RatingTextData(

    @field:SerializedName("Text")
    val text: TextData? = null,

    @field:SerializedName("Rating")
    val rating: Int? = null

) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<RatingTextData> = Creator()
    }

    override fun writeToParcel(dest: Parcel, f: Int) {
        dest.writeSerializable(text)
        // A rating of 0 is written as 1, 0 and reads back as 0; only null writes the lone 0 and
        // reads back as null.
        if (rating == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rating) }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<RatingTextData> {
        override fun createFromParcel(parcel: Parcel) = RatingTextData(
            text   = parcel.readSerializable() as TextData?,
            rating = if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<RatingTextData?> = arrayOfNulls(size)
    }
}
