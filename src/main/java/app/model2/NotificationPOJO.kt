/*
 * Wraps the NotificationResponse2 that Gson reads from the "response" key and lets the wrapper be
 * stored in an Android Parcel. A leading int records whether the response exists, and the nested
 * object's data follows only when that int is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPOJO(
    @SerializedName("response")
    val response: NotificationResponse2? = null
) : Parcelable {
    private constructor(input: Parcel) : this(
        input.readInt().let {
            if (it != 0) NotificationResponse2.CREATOR.createFromParcel(input) else null
        }
    )

    override fun describeContents(): Int = 0

    /**
     * The 0 branch writes nothing further, which matches the constructor skipping CREATOR when it
     * reads 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (response != null) {
            writeInt(1)
            response.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPOJO> = object : Parcelable.Creator<NotificationPOJO> {
            override fun createFromParcel(input: Parcel): NotificationPOJO = NotificationPOJO(input)
            override fun newArray(size: Int): Array<NotificationPOJO?> = arrayOfNulls(size)
        }
    }
}
