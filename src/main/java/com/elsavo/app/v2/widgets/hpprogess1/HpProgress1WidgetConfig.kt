/*
 * Wraps optional progress data for a progress widget, carries it across a Parcel and produces an
 * independent copy of it. writeToParcel puts a presence flag before the nested data, and the
 * Parcel constructor reads that flag to decide whether to call the data's CREATOR, so both sides
 * must keep the same field order. asWidget deep-copies the data with Gson and then lets copyFrom
 * carry over the inherited state.
 */
package com.elsavo.app.v2.widgets.hpprogess1

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetProgress1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpProgress1WidgetConfig(
    var progressData: HPWidgetProgress1Data? = null,
    private val type: String = "hp_progress_1_widget",
    private val typeInt: Int = 185
) : HPWidgetConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null
        else HPWidgetProgress1Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            if (progressData == null) {
                writeInt(0)
            } else {
                writeInt(1)
                progressData!!.writeToParcel(dest, flags)
            }
            writeString(type)
            writeInt(typeInt)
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

    override fun asWidget(): HPWidgetConfig {
        return progressData.let { widgetData ->
            // Deep copy through a JSON round trip
            val widgetProgressData: HPWidgetProgress1Data? = if (widgetData == null) null else try {
                val gson = GsonProvider.getGson()
                gson.fromJson(gson.toJson(widgetData), HPWidgetProgress1Data::class.java)
            } catch (e: Exception) {
                null
            }

            HpProgress1WidgetConfig(widgetProgressData).apply {
                copyFrom(this@HpProgress1WidgetConfig)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<HpProgress1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpProgress1WidgetConfig {
            return HpProgress1WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpProgress1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}
