/*
 * Bundles the text, colors, animation, message and background image of a loyalty reward display,
 * mapped from JSON by Gson and parcelled as seven nullable strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LoyaltyReward(
    @SerializedName("Text")
    val text: String?,
    @SerializedName("Subtext")
    val subText: String?,
    @SerializedName("TextColor")
    val textColor: String?,
    @SerializedName("SubtextColor")
    val subTextColor: String?,
    @SerializedName("AnimationUrl")
    val animationUrl: String?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("BackgroundImageUrl")
    val bgImageUrl: String?
) : Parcelable {

    /**
     * Writes the seven fields in declaration order. The parcel constructor reads them back by
     * position, so adding, removing or reordering a field must be done in both places, or values
     * land in the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(subText)
        dest.writeString(textColor)
        dest.writeString(subTextColor)
        dest.writeString(animationUrl)
        dest.writeString(message)
        dest.writeString(bgImageUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LoyaltyReward> {
        override fun createFromParcel(parcel: Parcel): LoyaltyReward {
            return LoyaltyReward(parcel)
        }

        override fun newArray(size: Int): Array<LoyaltyReward?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )


    /**
     * Replaces the data-class default, so some labels differ from the property names: animationURL
     * and msg.
     */
    override fun toString(): String {
        return "LoyaltyReward(text=$text, subText=$subText, textColor=$textColor, subTextColor=$subTextColor, animationURL=$animationUrl, msg=$message, bgImageUrl=$bgImageUrl)"
    }

}
