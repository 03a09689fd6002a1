/*
 * Holds a network failure: the server's error body plus request details, and it can travel in a
 * Parcel. writeToParcel writes a presence flag and the Error, then requestType, errorCode through
 * writeValue, and a flag and the int code. createFromParcel reads these back in exactly that
 * order. The body properties are not written, so they are null after unparcelling.
 */
package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.network.NetworkErrorMapper

data class HPError(
    @SerializedName("error")
    val error: Error? = null,
    var requestType: String? = null,
    var errorCode: NetworkErrorMapper.ErrorCode? = null,
    var errorCodeInt: Int? = null
) : Parcelable {

    /** The server's error body, under the name the listing reads its toast from. */
    val errorDetails: Error? get() = error

    /** Set by the callers that build an error from an HTTP reply or an exception; not parcelled. */
    var url: String? = null
    /**
     * Like url, these sit outside the constructor, so data-class equals, copy and hashCode ignore
     * them.
     */
    var statusCode: Int? = null
    var errorMessage: String? = null
    var errorType: NetworkErrorMapper.ErrorType? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0/1 flag comes before each nullable field that Parcel cannot mark as null itself; the
        // reader checks that flag first.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        parcel.writeString(requestType)
        // writeValue stores a type tag with the value, so readValue with the class loader can
        // bring back either the value or null.
        parcel.writeValue(errorCode)
        val codeInt = errorCodeInt
        if (codeInt == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(codeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPError> {
        override fun createFromParcel(parcel: Parcel): HPError {
            // Example: a flag of 1 followed by 404 restores errorCodeInt 404; a flag of 0 gives
            // null and reads no second int.
            return HPError(
                if (parcel.readInt() == 0) null else Error.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readValue(HPError::class.java.classLoader) as NetworkErrorMapper.ErrorCode?,
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<HPError?> {
            return arrayOfNulls(size)
        }
    }
}
