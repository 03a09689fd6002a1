/*
 * Parcelable offer display data read by Gson, made of text, an image path and two colour strings,
 * each null when its key is absent.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class OfferV3(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null,
): Parcelable
