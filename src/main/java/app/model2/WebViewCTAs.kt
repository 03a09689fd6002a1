package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement as g_2

data class WebViewCTAs(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("ActionType")
    val actionType: String?,
    @SerializedName("ActionData")
    val actionData: g_2?
) :Parcelable{
    /**
     * actionData uses writeValue and readValue, which record null and the value's type themselves,
     * so no presence flag is needed. The class loader of g_2 lets the reader resolve that type.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(g_2::class.java.classLoader) as g_2?){

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(actionType)
        parcel.writeValue(actionData)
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
