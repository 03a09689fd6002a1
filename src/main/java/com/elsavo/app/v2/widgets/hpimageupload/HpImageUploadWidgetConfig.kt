/*
 * Holds the data for the home-page image upload widget and lets it be copied and sent through an
 * Android Parcel. asWidget builds a separate copy by turning the data into JSON and back, then
 * copies the base-class state onto it. writeToParcel and Creator.createFromParcel must keep the
 * same order: a presence flag, the data, the type string, then the view type int.
 */
package com.elsavo.app.v2.widgets.hpimageupload

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetImageUploadData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpImageUploadWidgetConfig(
    var uploadImageData: HPWidgetImageUploadData? = null,
    private val type: String = KEY,
    private val typeInt: Int = VIEW_TYPE
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip; falls back to null on failure
        return HpImageUploadWidgetConfig(uploadImageData?.let {
            GsonProvider.instance.gson().run {
                try {
                    fromJson(toJson(it), HPWidgetImageUploadData::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        }).apply {
            // The copy is built with one constructor argument, so its type and typeInt take the
            // defaults KEY and VIEW_TYPE, not this instance's values. The base-class state then
            // comes from copyFrom.
            copyFrom(this@HpImageUploadWidgetConfig)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    class Creator : Parcelable.Creator<HpImageUploadWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpImageUploadWidgetConfig {
            // Reads in the order writeToParcel writes. A flag of 0 means no data follows, so the
            // next read is the type string. readString()!! relies on type, a non-null field,
            // having been written.
            return HpImageUploadWidgetConfig(if (parcel.readInt() == 0) null else HPWidgetImageUploadData.CREATOR.createFromParcel(parcel),parcel.readString()!!,parcel.readInt())
        }

        override fun newArray(size: Int): Array<HpImageUploadWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY = "hp_upload_image_widget"
        const val VIEW_TYPE = 156
        @JvmField
        val CREATOR: Parcelable.Creator<HpImageUploadWidgetConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 flag comes before the data so the reader knows whether to parse it.
        if (this.uploadImageData == null) {parcel.writeInt(0) } else { parcel.writeInt(1); this.uploadImageData!!.writeToParcel(parcel, flags) }
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
    }

}
