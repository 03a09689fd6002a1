/*
 * Describes a styled tag, with an optional nested title tag and a kit CTA, which Gson parses and
 * which can be copied across a Parcel. writeToParcel and createFromParcel follow one order: seven
 * plain values, then titleTag, cta and iconParams. The reader depends on that order position by
 * position.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class Tag(
    @SerializedName("Text")
    val text: String? = null,

    @SerializedName("TextColor")
    val textColor: String? = null,

    @SerializedName("ImagePath")
    val imagePath: String? = null,

    @SerializedName("BgColor")
    val bgColor: String? = null,

    @SerializedName("BorderColor")
    val borderColor: String? = null,

    @SerializedName("Gradient")
    val gradient: List<String>? = null,

    @SerializedName("EndImagePath")
    val endImageUrl: String? = null,

    @SerializedName("TitleTag")
    val titleTag: Tag? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
):Parcelable{
    /** The product cards' names for imagePath and gradient. */
    val imageUrl: String? get() = imagePath

    /** The size (width and height, in dp) of the tag's icons. */
    @SerializedName("IconParams")
    var iconParams: com.zomato.ui.atomiclib.data.image.ImageData? = null
        private set
    val gradientColors: List<String>? get() = gradient

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(textColor)
        dest.writeString(imagePath)
        dest.writeString(bgColor)
        dest.writeString(borderColor)
        dest.writeStringList(gradient)
        dest.writeString(endImageUrl)
        // writeParcelable stores a class name or a null marker. So titleTag may nest another Tag
        // to any depth, and readParcelable with Tag's class loader recurses through CREATOR.
        dest.writeParcelable(titleTag, flags)
        dest.writeParcelable(cta, flags)
        // iconParams is a body property with a private setter, so it goes last, as a Serializable.
        // It is assigned in the apply block after the constructor runs, and the cast there expects
        // an ImageData.
        dest.writeSerializable(iconParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag?> = object : Parcelable.Creator<Tag?> {
            override fun newArray(size: Int): Array<Tag?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): Tag? {
                return Tag(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    `in`.readString(),
                    `in`.readParcelable(Tag::class.java.classLoader),
                    `in`.readParcelable(CTA::class.java.classLoader)
                ).apply { iconParams = `in`.readSerializable() as com.zomato.ui.atomiclib.data.image.ImageData? }
            }
        }
    }
}
