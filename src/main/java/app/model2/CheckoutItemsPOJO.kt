/*
 * Holds the optional CheckoutItems that Gson maps from the JSON key "response", and makes the
 * holder Parcelable so it can be passed between Android components. The parcel layout is an int
 * flag, followed by the nested object's own fields only when that flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutItemsPOJO(
    @SerializedName("response")
    val response: CheckoutItems? = null
) : Parcelable {
    private constructor(input: Parcel) : this(
        input.readInt().let {
            // Zero means writeToParcel had no response, so nothing more is read from the parcel
            // for this field.
            if (it != 0) CheckoutItems.CREATOR.createFromParcel(input) else null
        }
    )

    override fun describeContents(): Int = 0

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
        val CREATOR: Parcelable.Creator<CheckoutItemsPOJO> = object : Parcelable.Creator<CheckoutItemsPOJO> {
            override fun createFromParcel(input: Parcel): CheckoutItemsPOJO = CheckoutItemsPOJO(input)
            override fun newArray(size: Int): Array<CheckoutItemsPOJO?> = arrayOfNulls(size)
        }
    }
}
