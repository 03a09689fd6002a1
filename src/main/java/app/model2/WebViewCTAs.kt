package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class WebViewCTAs(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("ActionType")
    val actionType: String?,
    @SerializedName("ActionData")
    val actionData: JsonElement?
) :Parcelable{
    /**
     * actionData is written as its JSON text with writeString, which records null itself,
     * so no presence flag is needed. The reader parses that text back into a JsonElement.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { JsonParser.parseString(it) }){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionType)
        parcel.writeString(actionData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebViewCTAs> {
        override fun createFromParcel(parcel: Parcel): WebViewCTAs {
            return WebViewCTAs(parcel)
        }

        override fun newArray(size: Int): Array<WebViewCTAs?> {
            return arrayOfNulls(size)
        }
    }

}
