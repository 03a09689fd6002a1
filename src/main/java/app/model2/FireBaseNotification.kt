/*
 * Holds a notification's title, body and image strings, filled from JSON by Gson and flattened
 * into an Android Parcel to pass between components. The parcel constructor reads the three
 * strings back in the same order that writeToParcel writes them, and CREATOR hands that
 * constructor to the platform.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FireBaseNotification(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("image")
    val image: String?
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(title)
        writeString(body)
        writeString(image)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the platform looks for it
         * when rebuilding a parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FireBaseNotification> =
            object : Parcelable.Creator<FireBaseNotification> {
                override fun createFromParcel(source: Parcel): FireBaseNotification =
                    FireBaseNotification(source)

                override fun newArray(size: Int): Array<FireBaseNotification?> =
                    arrayOfNulls(size)
            }
    }
}
