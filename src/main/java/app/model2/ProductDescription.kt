/*
 * Holds a product description's heading and a tagged body text from JSON, and moves both through a
 * Parcel as two plain strings. It can also wrap the body into a full HTML page for display. The
 * HTML is derived each time htmlDescription is read and is not parcelled itself.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ProductDescription(
    @SerializedName("Heading") val heading: String? = null,
    @SerializedName("DescriptionWithTags") private val descriptionWithTags: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(), parcel.readString()
    )

    /**
     * Builds a new HTML string on every access. Returns null when the body is null, empty or only
     * whitespace, such as "  ".
     */
    val htmlDescription: String?
        get() {
            val description = descriptionWithTags
            if (description == null || description.isNullOrBlank()) return null
            return "<html><head><style type=\"text/css\">" +
                    "@font-face {" +
                    "font-family: MyFont;" +
                    "src: url(\"file:///android_res/font/okra_regular.ttf\")" +
                    "}" +
                    "body {" +
                    "font-family: MyFont;" +
                    "font-size: small;" +
                    "text-align: justify;" +
                    "}" +
                    "</style></head>" +
                    "<body>" +
                    descriptionWithTags +
                    "</body></html>"
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDescription) return false

        if (heading != other.heading) return false
        if (descriptionWithTags != other.descriptionWithTags) return false

        return true
    }

    override fun hashCode(): Int {
        var result = heading?.hashCode() ?: 0
        result = 31 * result + (descriptionWithTags?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ProductDescription(" +
                "heading=$heading, " +
                "_body=$descriptionWithTags" +
                ")"
    }

    /**
     * The strings are written without flags because writeString accepts null. The constructor
     * reads them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(descriptionWithTags)
    }

    companion object CREATOR : Parcelable.Creator<ProductDescription> {
        override fun createFromParcel(parcel: Parcel): ProductDescription {
            return ProductDescription(parcel)
        }

        override fun newArray(size: Int): Array<ProductDescription?> {
            return arrayOfNulls(size)
        }
    }
}
