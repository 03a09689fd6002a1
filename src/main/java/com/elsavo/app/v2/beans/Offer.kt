/*
 * Carries one offer's text, image path and colour strings, filled by Gson from the capitalised
 * JSON keys, and passes them between Android components as a Parcelable. writeToParcel and CREATOR
 * both use the same fixed order of four strings, so a field added on one side must go in at the
 * same position on the other, or every later read shifts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
) : Parcelable {

    /** The cart item's names for text and imagePath. */
    val title: String? get() = text
    val iconUrl: String? get() = imagePath

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and readString returns it, so absent JSON fields come back as
        // null.
        dest.writeString(text)
        dest.writeString(imagePath)
        dest.writeString(textColor)
        dest.writeString(bgColor)
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    override fun describeContents(): Int = 0

    companion object {
        /**
         * Exposes CREATOR as a static field on the class, which is where Android's Parcel looks it
         * up.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Offer> {
            override fun createFromParcel(parcel: Parcel): Offer = Offer(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
            override fun newArray(size: Int): Array<Offer?> = arrayOfNulls(size)
        }
    }
}
