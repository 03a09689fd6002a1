/*
 * Holds a request failure (error body, request type and error type) as a Parcelable written and
 * read field by field. It compares and hashes on all three fields. The extension below builds one
 * from the v2 layer's HPError.
 */
package app.elsavo.utilities

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.utilities.HPError
import network.NetworkErrorMapper
import com.elsavo.app.v2.network.NetworkErrorMapper.ErrorType as HPErrorType

class RequestError (
    @SerializedName("error") val error: ErrorResponse? = null,
    var requestType: String? = null,
    var errorCode: NetworkErrorMapper.ErrorType? = null
): Parcelable {

    /**
     * Writes a 1 or 0 flag before the optional error body, then requestType and errorCode.
     * createFromParcel must read them in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (error != null) {
            parcel.writeInt(1)
            error.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(requestType)
        // writeValue stores the value's type together with it, so readValue can rebuild the same
        // object or null.
        parcel.writeValue(errorCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestError> = object :
            Parcelable.Creator<RequestError> {
            override fun createFromParcel(parcel: Parcel): RequestError {
                return RequestError(
                    if (parcel.readInt() != 0) {
                        // The flag decides whether ErrorResponse's creator reads anything.
                        // Skipping the flag check would shift every later read, so requestType
                        // would come from the wrong bytes.
                        ErrorResponse.CREATOR.createFromParcel(parcel) as ErrorResponse
                    } else null,
                    parcel.readString(),
                    parcel.readValue(NetworkErrorMapper.ErrorType::class.java.classLoader) as NetworkErrorMapper.ErrorType?
                )
            }

            override fun newArray(size: Int): Array<RequestError?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Equality covers the same three fields as hashCode, so equal errors always hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RequestError) return false
        return error == other.error && requestType == other.requestType && errorCode == other.errorCode
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so an error with all three fields null hashes to 0. Each
        // step multiplies the running result by 31 before adding the next field's hash.
        var result = error?.hashCode() ?: 0
        result = 31 * result + (requestType?.hashCode() ?: 0)
        result = 31 * result + (errorCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPError(error=$error, requestType=$requestType, errorCode=$errorCode)"
    }

}

/**
 * The same failure in the form the app's screens show: the v2 network layer reports it as an
 * HPError, whose error types that NetworkErrorMapper also has carry over; the others give none.
 */
fun HPError.toRequestError(): RequestError = RequestError(
    error?.let { ErrorResponse(code = it.code, data = it.data, message = it.message) },
    requestType,
    when (errorType) {
        HPErrorType.BadRequestError -> NetworkErrorMapper.ErrorType.BadRequestError
        HPErrorType.UnauthorizedError -> NetworkErrorMapper.ErrorType.UnauthorizedError
        HPErrorType.NoNetworkError -> NetworkErrorMapper.ErrorType.NoNetworkError
        HPErrorType.ParseError -> NetworkErrorMapper.ErrorType.ParseError
        HPErrorType.TimeoutError -> NetworkErrorMapper.ErrorType.TimeoutError
        HPErrorType.UnknownHostError -> NetworkErrorMapper.ErrorType.UnknownHostError
        HPErrorType.ServerError -> NetworkErrorMapper.ErrorType.ServerError
        else -> null
    }
)
