/*
 * Holds an answer's header, id, web view URL and list of CTA items, filled by Gson from the JSON
 * keys named in SerializedName and passed between Android components as a Parcelable. The parcel
 * constructor reads fields in exactly the order writeToParcel writes them, so the two must change
 * together. Header is the only mutable field, changed through setHeader.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Answer(
    @SerializedName("Header")
    private var header: String? = null,
    @SerializedName("Id")
    val id: Int? = null,
    @SerializedName("WebViewURL")
    val webViewURL: String? = null,
    @SerializedName("WebViewCTAs")
    val webViewCTAs: List<WebViewCTAs>? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else {
            val list = mutableListOf<WebViewCTAs>()
            // The count follows the flag; an empty list is written as 1 then 0, so this loop runs
            // zero times and yields an empty list, not null.
            var size = parcel.readInt()
            while (size != 0) {
                list.add(WebViewCTAs.CREATOR.createFromParcel(parcel))
                size--
            }
            list
        } }
    ) {
    }

    fun setHeader(header: String?) {
        this.header = header
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(header)
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(webViewURL)
        webViewCTAs?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (cta in it) {
                cta.writeToParcel(parcel, 0)
            }
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "Answer(header=$header, id=$id, webViewURL=$webViewURL, webViewCTAs=$webViewCTAs)"
    }

    companion object CREATOR : Parcelable.Creator<Answer> {
        override fun createFromParcel(parcel: Parcel): Answer {
            return Answer(parcel)
        }

        override fun newArray(size: Int): Array<Answer?> {
            return arrayOfNulls(size)
        }
    }

}
