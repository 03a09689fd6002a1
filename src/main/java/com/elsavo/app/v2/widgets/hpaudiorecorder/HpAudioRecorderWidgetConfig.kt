/*
 * Describes the home-page audio recorder widget. It holds optional recorder data, plus a string
 * key and a view-type number that the widget framework reads through getUniqueKey and getViewType.
 * asWidget yields a new instance whose audioData is rebuilt through a Gson JSON round trip. The
 * Parcelable methods write and read the same three values in a fixed order: a presence flag with
 * the data, then type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpaudiorecorder

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HpWidgetRecorderData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpAudioRecorderWidgetConfig(
        var audioData: HpWidgetRecorderData? = null,
        private val type: String = "hp_audio_recorder_widget",
        private val typeInt: Int = 0xCE) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        val copiedData = audioData?.let {
            try {
                // Deep copy through a JSON round trip
                val gson = GsonProvider.gson()

                gson.fromJson(gson.toJson(it), HpWidgetRecorderData::class.java)
            } catch (e: Exception) {
                // Any serialization failure is swallowed here, so the copy carries no audioData
                // instead of throwing.
                null
            }
        }
        // Only audioData is passed, so the new instance takes the constructor defaults for type
        // and typeInt; copyFrom then runs on it with this as the source.
        val widget = HpAudioRecorderWidgetConfig(audioData = copiedData)
        widget.copyFrom(this)
        return widget
    }

    companion object AudioRecorderCompanion {
        @JvmField
        val CREATOR: Parcelable.Creator<HpAudioRecorderWidgetConfig> = Creator()
    }

    class Creator : Parcelable.Creator<HpAudioRecorderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpAudioRecorderWidgetConfig {
            // The leading int mirrors writeToParcel: 0 means no data was written, and any other
            // value means a HpWidgetRecorderData follows.
            val audioData = if (parcel.readInt() == 0) null else parcelableCreator<HpWidgetRecorderData>().createFromParcel(parcel)
            // The !! holds for parcels produced by writeToParcel, which always writes the non-null
            // type; a null string here throws.
            val typeStr = parcel.readString()!!
            val typeIntVal = parcel.readInt()
            return HpAudioRecorderWidgetConfig(audioData, typeStr, typeIntVal)
        }

        override fun newArray(size: Int): Array<HpAudioRecorderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (audioData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            audioData!!.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
