package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class CartUpdateResponse(
    @c_2("response")
    val response: CartUpdateResponse2? = null
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString(): String {
        return "CartUpdatePOJO(response=$response)"
    }
    /**
     * A leading int marks presence: 1 followed by the nested response, or 0 for null. The creator
     * reads this flag before deciding whether to parse anything.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: kotlin.run {
            parcel.writeInt(0)
        }
    }
    class CartUpdateResponseCreator : Parcelable.Creator<CartUpdateResponse> {
        override fun createFromParcel(parcel: Parcel): CartUpdateResponse = CartUpdateResponse(
            if (parcel.readInt() != 0) {
                CartUpdateResponse2.CREATOR.createFromParcel(parcel)
            } else null
        )

        override fun newArray(size: Int): Array<CartUpdateResponse?> = arrayOfNulls(size)
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartUpdateResponse> = CartUpdateResponseCreator()
    }
}
