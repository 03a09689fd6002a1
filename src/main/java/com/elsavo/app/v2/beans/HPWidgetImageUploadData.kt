package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * The **HPWidgetImageUploadData** class represents the data of the image upload widget.
 *
 * @property borderData The border data of the image upload widget.
 * @property backgroundColor The background color data of the image upload widget.
 * @property text The text data of the image upload widget.
 * @property thumbnail The thumbnail data of the image upload widget.
 * @property uploadImageCTA The CTA data to upload an image.
 * @property fullScreenCTA The CTA data to view an image in full screen.
 * @property deleteImageCTA The CTA data read from the "EditImageCTA" key.
 * @property downloadCTA The CTA data to download a logo.
 * @property backgroundContainer The background container data of the image upload widget.
 * @property impressionTrackingData The impression tracking data of the image upload widget.
 */
data class HPWidgetImageUploadData(
    @SerializedName("BorderData") val borderData: HPBorderData? = null,
    @SerializedName("BackgroundColor") val backgroundColor: ColorData? = null,
    @SerializedName("Text") val text: TextData? = null,
    @SerializedName("Thumbnail") val thumbnail: ImageData? = null,
    @SerializedName("UploadImageCTA") val uploadImageCTA: CTA? = null,
    @SerializedName("FullScreenCTA") val fullScreenCTA: CTA? = null,
    @SerializedName("EditImageCTA") val deleteImageCTA: CTA? = null,
    @SerializedName("DownloadLogoCTA") val downloadCTA: CTA? = null,
    @SerializedName("BackGroundContainer") val backgroundContainer: BackgroundContainer? = null,
    @SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null,
) : Parcelable {

    // Nullable parcelable members are written after a 0/1 presence flag.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // HPBorderData is written without a class name, so the reader must know to use
        // HPBorderData.CREATOR. The preceding int tells it whether to read at all: 0 means null.
        if (borderData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            borderData.writeToParcel(parcel, flags)
        }
        // These three use Java serialization. writeSerializable also accepts null and
        // readSerializable returns it, so no presence flag is written.
        parcel.writeSerializable(backgroundColor)
        parcel.writeSerializable(text)
        parcel.writeSerializable(thumbnail)
        // writeParcelable stores the class name before the data and also handles null. The reader
        // needs a class loader to resolve that name.
        parcel.writeParcelable(uploadImageCTA, flags)
        parcel.writeParcelable(fullScreenCTA, flags)
        parcel.writeParcelable(deleteImageCTA, flags)
        parcel.writeParcelable(downloadCTA, flags)
        // Same presence flag as borderData, read with BackgroundContainer.CREATOR.
        if (backgroundContainer == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            backgroundContainer.writeToParcel(parcel, flags)
        }
        // The reader tests != 0 here rather than == 0. Both forms treat only 0 as absent.
        if (impressionTrackingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            impressionTrackingData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWidgetImageUploadData> {
        /**
         * Reads fields in exactly the order writeToParcel writes them. Reordering or adding a
         * field on one side only shifts every later read onto the wrong bytes.
         */
        override fun createFromParcel(parcel: Parcel): HPWidgetImageUploadData =
            HPWidgetImageUploadData(
                if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
                parcel.readSerializable() as ColorData?,
                parcel.readSerializable() as TextData?,
                parcel.readSerializable() as ImageData?,
                uploadImageCTA = parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                fullScreenCTA = parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                deleteImageCTA = parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                downloadCTA = parcel.readParcelable(HPWidgetImageUploadData::class.java.classLoader),
                if (parcel.readInt() == 0) null else BackgroundContainer.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(parcel) else null,
            )

        override fun newArray(size: Int): Array<HPWidgetImageUploadData?> =
            arrayOfNulls(size)
    }
}
