/*
 * Holds the Gson-mapped fields of a text-and-image widget and copies them through an Android
 * Parcel. writeToParcel writes every field in one fixed order and createFromParcel reads them back
 * in that same order, so the two sides must change together. Nested parcelable objects get a 0/1
 * presence int before their own data. Text, colour, border and icon values go through Java
 * serialization, the action through writeParcelable, and the image URLs as a string list.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetTextImageType9Data(
    @SerializedName("WidgetId") val widgetId: String? = null,
    @SerializedName("TopContainer") val topContainer: TextImageWidgetContainerData? = null,
    @SerializedName("Title") val title: TextData? = null,
    @SerializedName("Subtitle") val subtitle: TextData? = null,
    @SerializedName("Subtitle2") val subtitle2: TextData? = null,
    @SerializedName("Subtitle3") val subtitle3: TextData? = null,
    @SerializedName("BgColor") val bgColor: ColorData? = null,
    @SerializedName("Border") val border: com.zomato.ui.atomiclib.data.image.Border? = null,
    @SerializedName("ImageUrls") val imageUrls: List<String>? = null,
    @SerializedName("RightIcon") val rightIcon: IconData? = null,
    @SerializedName("Action") val action: CTAAction? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(widgetId)
        // A 0 marks a null container and 1 is followed by its data; the reader checks this int
        // first and calls the container's CREATOR only when it is non-zero.
        topContainer.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
        // The four TextData fields share one type, so only their position tells them apart: title,
        // subtitle, subtitle2, subtitle3 must stay in this order on both sides, or texts land in
        // the wrong fields without any error.
        parcel.writeSerializable(title)
        parcel.writeSerializable(subtitle)
        parcel.writeSerializable(subtitle2)
        parcel.writeSerializable(subtitle3)
        parcel.writeSerializable(bgColor)
        parcel.writeSerializable(border)
        // A null list is written as a marker that createStringArrayList turns back into null, so
        // no presence int is needed here.
        parcel.writeStringList(imageUrls)
        parcel.writeSerializable(rightIcon)
        // writeParcelable stores the concrete class name with the data; the reader resolves that
        // name with this class's class loader.
        parcel.writeParcelable(action, flags)
        impressionTrackingData.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                it.writeToParcel(parcel, flags)
            }
        }
    }

    /**
     * No file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPWidgetTextImageType9Data> {
        /**
         * The constructor arguments are read positionally in exactly the order writeToParcel wrote
         * them; reading one field too many or too few shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetTextImageType9Data {
            return HPWidgetTextImageType9Data(
                parcel.readString(),
                parcel.readInt().let { if (it == 0) null else TextImageWidgetContainerData.CREATOR.createFromParcel(parcel) },
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as Border?,
                parcel.createStringArrayList(),
                parcel.readSerializable() as IconData?,
                parcel.readParcelable(HPWidgetTextImageType9Data::class.java.classLoader),
                parcel.readInt().let { if (it == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel) }
            )
        }

        /**
         * Supplies the null-filled array that the Parcelable.Creator contract asks for.
         */
        override fun newArray(size: Int): Array<HPWidgetTextImageType9Data?> {
            return arrayOfNulls(size)
        }
    }
}
