package com.elsavo.app.v2.widgets.hpinputtype2

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPInputWidgetType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpInputType2WidgetConfig(
    var inputWidgetData: HPInputWidgetType2Data? = null,
    private val type: String = KEY,
    private val typeInt: Int = VIEW_TYPE
) : HPWidgetConfig() {
    /** Where the widget's input is uploaded, from its data. */
    var uploadUrl: String? = null

    override fun asWidget(): HPWidgetConfig {
        // Deep copy of the data through a JSON round trip; falls back to null on failure
        return HpInputType2WidgetConfig(inputWidgetData?.let {
            GsonProvider.instance.gson().run {
                try {
                    fromJson(toJson(it), HPInputWidgetType2Data::class.java)
                } catch (ex: Exception) {
                    null
                }
            }
        }).apply {
            copyFrom(this@HpInputType2WidgetConfig)
            uploadUrl = this@HpInputType2WidgetConfig.uploadUrl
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
    /**
     * Item identity is decided only by the widgetId of the input data. A newItem of another config
     * class yields null on the right-hand side.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return inputWidgetData?.widgetId != null && inputWidgetData?.widgetId == (newItem as? HpInputType2WidgetConfig)?.inputWidgetData?.widgetId
    }

    class Creator : Parcelable.Creator<HpInputType2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpInputType2WidgetConfig {
            // Reads mirror writeToParcel: a presence flag, the data only when the flag is 1, then
            // type, view type and upload url. readString()!! assumes type was written non-null, which the
            // non-null constructor field ensures.
            return HpInputType2WidgetConfig(if (parcel.readInt() == 0) null else HPInputWidgetType2Data.CREATOR.createFromParcel(parcel),parcel.readString()!!,parcel.readInt()).apply {
                uploadUrl = parcel.readString()
            }
        }

        override fun newArray(size: Int): Array<HpInputType2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        const val KEY = "hp_input_2_widget"
        const val VIEW_TYPE = 194
        @JvmField
        val CREATOR: Parcelable.Creator<HpInputType2WidgetConfig> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 means nothing else is written for the data, so the next value read is type.
        if (this.inputWidgetData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1); this.inputWidgetData!!.writeToParcel(parcel, flags)
        }
        parcel.writeString(this.type)
        parcel.writeInt(this.typeInt)
        parcel.writeString(this.uploadUrl)
    }

}
