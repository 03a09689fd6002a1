/*
 * Error payload that carries Gson field names and is passed between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order: code, data as
 * JSON text, message, then a presence flag and a value for showMessage. Equality and hashing cover
 * all four fields.
 */
package app.elsavo.utilities

import android.os.Parcel
import android.os.Parcelable
import app.R
import app.core.AppContext
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

class ErrorResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("data")
    val data: JsonElement? = null,
    @SerializedName("message")
    val message: String? = AppContext.application.getString(R.string.default_error_message),
    @SerializedName("showMessage")
    val showMessage: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        // Written as JSON text and parsed back when read.
        parcel.writeString(data?.toString())
        parcel.writeString(message)
        // Presence flag, followed by the value when present
        if (showMessage != null) {
            parcel.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (showMessage) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ErrorResponse> {
        override fun createFromParcel(parcel: Parcel): ErrorResponse {
            // Reads fields in write order. A null message stays null rather than taking the
            // default text. data text is parsed back with JsonParser, so a JsonNull travels as the
            // text null and is restored.
            return ErrorResponse(
                parcel.readString(),
                parcel.readString()?.let { JsonParser.parseString(it) },
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            )
        }

        override fun newArray(size: Int): Array<ErrorResponse?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String =
        "Error(code=$code, data=$data, message=$message, showMessage=$showMessage)"

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value gives 0 for a null field.
        var result = code.hashCode()
        result = 31 * result + data.hashCode()
        result = 31 * result + message.hashCode()
        result = 31 * result + showMessage.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        return this === other || (other is ErrorResponse && code == other.code && data == other.data && message == other.message && showMessage == other.showMessage)
    }
}
