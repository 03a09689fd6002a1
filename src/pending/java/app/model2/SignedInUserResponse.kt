package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Parcel form is one int flag, 1 when response is present and 0 when null, followed by the nested
 * object only when the flag is 1.
 */
data class SignedInUserResponse(
    @SerializedName("response")
    val response: SignedInUserResponse2? = null
) : Parcelable {
    class SignedInUserResponseCreator : Parcelable.Creator<SignedInUserResponse> {
        override fun createFromParcel(source: Parcel): SignedInUserResponse {
            // Reads the flag written by writeToParcel; any nonzero value means a nested object
            // follows.
            return SignedInUserResponse(if (source.readInt() != 0) SignedInUserResponse2.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<SignedInUserResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "SignedInUserPOJO(response=$response)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response != null) {
            dest.writeInt(1)
            response.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignedInUserResponse> = SignedInUserResponseCreator()
    }
}
