/*
 * Holds a product description heading and tagged body text, parcelled as two strings in a fixed
 * order, and can wrap the body in an HTML page for display.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDescription(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("DescriptionWithTags") val _body: String? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(heading)
        dest.writeString(_body)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns null for a null or blank body; otherwise it inserts the body unchanged into a page
     * whose style loads a bundled font and justifies small text.
     */
    fun getHtmlDescription() =
        if (_body.isNullOrBlank()) null else "<html><head><style type=\"text/css\">@font-face {font-family: MyFont;src: url(\"file:///android_res/font/ginger_regular.ttf\")}body {font-family: MyFont;font-size: small;text-align: justify;}</style></head><body>" + _body + "</body></html>"

    companion object CREATOR : Parcelable.Creator<ProductDescription> {
        override fun createFromParcel(parcel: Parcel): ProductDescription {
            return ProductDescription(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<ProductDescription?> {
            return arrayOfNulls(size)
        }
    }
}
