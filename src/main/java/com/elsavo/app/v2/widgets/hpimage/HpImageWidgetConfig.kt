/*
 * Config for an image widget with optional HpImageData, keyed by its type string and view type
 * int. asWidget deep-copies the data by turning it into JSON and back, and the Parcel methods
 * write and read a presence flag, the data, then type and typeInt in one fixed order.
 */
package com.elsavo.app.v2.widgets.hpimage

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HpImageData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpImageWidgetConfig(
    val imageData: HpImageData? = null,
    private val type: String = "hp_image_widget",
    private val typeInt: Int = 163,
) : HPWidgetConfig() {

    override fun getViewType(): Int = typeInt
    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Deep copy through a JSON round trip; a failure leaves the copy without image data
        val copiedData = imageData?.let {
            try {
                val gson: Gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(it), HpImageData::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Only imageData is passed, so type and typeInt fall back to their defaults before
        // copyFrom runs.
        return HpImageWidgetConfig(
            imageData = copiedData
        ).apply { copyFrom(this@HpImageWidgetConfig) }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val data = imageData
        // A 0 flag marks absent data. A 1 is followed by the data's own fields, which
        // createFromParcel reads only when the flag is not 0.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpImageWidgetConfig> {
        override fun createFromParcel(parcel: Parcel) =
            HpImageWidgetConfig(
                imageData = if (parcel.readInt() == 0) null else HpImageData.CREATOR.createFromParcel(parcel),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )

        override fun newArray(size: Int): Array<HpImageWidgetConfig?> =
            arrayOfNulls(size)
    }
}
