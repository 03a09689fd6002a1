package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement as g_2

data class OrderCTAAction(
    @SerializedName("ActionType")
    val actionType : String?,
    @SerializedName("ActionData")
    val actionData : g_2?, //NOSONAR
    @SerializedName("TrackingParams")
    val trackingParams: g_2? //NOSONAR
) : Parcelable {
    /**
     * readValue resolves the stored type with g_2's class loader. The cast assumes the same type
     * that writeValue stored.
     */
    private constructor(parcel: Parcel) : this(
        actionType = parcel.readString(),
        actionData =parcel.readValue(g_2::class.java.classLoader) as g_2?,
        trackingParams = parcel.readValue(g_2::class.java.classLoader) as g_2?
    )

    /**
     * writeValue tags each value's type and accepts null, so no presence flags are needed here.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(actionType)
        dest.writeValue(actionData)
        dest.writeValue(trackingParams)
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
