package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class OrderCTAAction(
    @SerializedName("ActionType")
    val actionType : String?,
    @SerializedName("ActionData")
    val actionData : JsonElement?, //NOSONAR
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? //NOSONAR
) : Parcelable {
    /**
     * Each JSON element is read back from the JSON text that writeToParcel stored; a null string
     * yields null.
     */
    private constructor(parcel: Parcel) : this(
        actionType = parcel.readString(),
        actionData =Gson().fromJson(parcel.readString(), JsonElement::class.java),
        trackingParams = Gson().fromJson(parcel.readString(), JsonElement::class.java)
    )

    /**
     * Each JSON element is written as its JSON text; writeString accepts null, so no presence flags are needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        dest.writeString(actionData?.toString())
        dest.writeString(trackingParams?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCTAAction> {
        override fun createFromParcel(parcel: Parcel): OrderCTAAction {
            return OrderCTAAction(parcel)
        }

        override fun newArray(size: Int): Array<OrderCTAAction?> {
            return arrayOfNulls(size)
        }
    }
}
