/*
 * Wraps an optional account response, mapped by Gson from the JSON key "response", so it can be
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must agree on one
 * layout: an int presence flag, then the nested response only when the flag is 1.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountPojo (
        @field:SerializedName("response")
        val response: AccountResponse?=null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AccountPojo> {
        override fun createFromParcel(parcel: Parcel): AccountPojo {
            // Any nonzero flag means a response follows. parcelableCreator looks up
            // AccountResponse's creator at run time, and that creator must read exactly what
            // AccountResponse's writeToParcel wrote.
            return AccountPojo(if (parcel.readInt() != 0) parcelableCreator<AccountResponse>().createFromParcel(parcel) else null)
        }


        override fun newArray(size: Int): Array<AccountPojo?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "AccountPOJO(response=$response)"
    }

}
