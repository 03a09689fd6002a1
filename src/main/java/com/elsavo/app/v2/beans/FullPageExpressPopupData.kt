/*
 * Holds a full-page pop-up's call to action, background image, CTA visibility time and animation,
 * filled from JSON by Gson under the SerializedName keys, and carries it in an Android Parcel. A
 * Parcel stores no field names, so writeToParcel and createFromParcel must handle the four fields
 * in the same order and encoding.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData

data class FullPageExpressPopupData(
    @SerializedName("CTA")
    val cta: CTA? = null,
    @SerializedName("BackgroundImage")
    val backgroundImage: ImageData? = null,
    @SerializedName("CTAVisibleMillis")
    val ctaVisibleMillis: Long? = null,
    @SerializedName("Animation")
    val animationData: AnimationData? = null,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FullPageExpressPopupData> =
            object : Parcelable.Creator<FullPageExpressPopupData> {
                // Reads back what writeToParcel wrote. The image and the animation come back
                // through Java serialization, and the millis value is read only when the int
                // before it is non-zero.
                override fun createFromParcel(parcel: Parcel) =
                    FullPageExpressPopupData(
                        cta = parcel.readParcelable(FullPageExpressPopupData::class.java.classLoader),
                        backgroundImage = parcel.readSerializable() as ImageData?,
                        ctaVisibleMillis = if (parcel.readInt() == 0) null else parcel.readLong(),
                        animationData = parcel.readSerializable() as AnimationData?,
                    )

                override fun newArray(size: Int) = arrayOfNulls<FullPageExpressPopupData?>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) = dest.run {
        writeParcelable(cta, flags)
        writeSerializable(backgroundImage)
        // The flag int keeps null distinct from a value. For example, 3000 is written as int 1
        // then long 3000, while null is written as a single 0.
        ctaVisibleMillis?.let {
            writeInt(1)
            writeLong(it)
        } ?: writeInt(0)
        writeSerializable(animationData)
    }
}
