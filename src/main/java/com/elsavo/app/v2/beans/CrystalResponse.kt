/*
 * Describes a screen of widget sections together with its toolbar, list margins, bottom container,
 * poll, polling endpoint, MQTT and polling settings, as read by Gson from the keys in the
 * SerializedName annotations. It travels between components as a Parcel through writeToParcel and
 * CREATOR.createFromParcel, which must walk the eight fields in the same order. Each field is
 * written as an int flag, 0 for null and 1 for present, followed by the value's own data with no
 * class name, so the reader must call the matching type's CREATOR. One step out of order shifts
 * every later read.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CrystalResponse(
    @SerializedName("Sections")
    val sections: List<WidgetSection>? = null,

    @SerializedName("ToolBar")
    val toolbarData: CrystalToolbarData? = null,

    @SerializedName("RvMarginConfig")
    val rvMarginConfig: MarginsParams? = null,

    @SerializedName("Poll")
    val pollObject: PollObject? = null,

    @SerializedName("PollingEndpointData")
    val pollingEndpointData: EndPointData?=null,

    @SerializedName("BottomContainer")
    val bottomContainer: GenericBottomContainerData? = null,

    @SerializedName("MqttConfig")
    val mqttConfig: HPMqttConfig? = null,

    @SerializedName("PollingConfig")
    val pollingConfig: HPPollingConfig? = null


) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CrystalResponse> {
        override fun createFromParcel(source: Parcel): CrystalResponse {
            // A leading 0 marks a null value; otherwise the value follows
            val sections = if (source.readInt() == 0) {
                null
            } else {
                // The size comes right after the flag; three sections, say, read as 1, then 3,
                // then three WidgetSection payloads back to back.
                val size = source.readInt()
                val list = ArrayList<WidgetSection>(size)
                for (index in 0 until size) {
                    list.add(WidgetSection.CREATOR.createFromParcel(source))
                }
                list
            }
            val toolbarData = if (source.readInt() == 0) null else CrystalToolbarData.CREATOR.createFromParcel(source)
            val rvMarginConfig = if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source)
            val pollObject = if (source.readInt() == 0) null else PollObject.CREATOR.createFromParcel(source)
            val pollingEndpointData = if (source.readInt() == 0) null else EndPointData.CREATOR.createFromParcel(source)
            val bottomContainer =
                if (source.readInt() == 0) null else GenericBottomContainerData.CREATOR.createFromParcel(source)
            val mqttConfig = if (source.readInt() == 0) null else HPMqttConfig.CREATOR.createFromParcel(source)
            // The test is written the other way round from the lines above, but it reads the same
            // kind of flag: nonzero means a config follows.
            val pollingConfig = if (source.readInt() != 0) HPPollingConfig.CREATOR.createFromParcel(source) else null
            return CrystalResponse(
                sections,
                toolbarData,
                rvMarginConfig,
                pollObject,
                pollingEndpointData,
                bottomContainer,
                mqttConfig,
                pollingConfig
            )
        }

        override fun newArray(size: Int): Array<CrystalResponse?> = arrayOfNulls(size)
    }


    /**
     * Returns 0, declaring no file descriptors in the parcelled data.
     */
    override fun describeContents(): Int = 0


    /**
     * Writes in the exact field order that createFromParcel reads; an empty sections list still
     * writes 1 and a size of 0, so it comes back empty rather than null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        val sectionList = sections
        if (sectionList == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(sectionList.size)
            for (section in sectionList) {
                section.writeToParcel(dest, flags)
            }
        }
        val toolbar = toolbarData
        if (toolbar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            toolbar.writeToParcel(dest, flags)
        }
        val margins = rvMarginConfig
        if (margins == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            margins.writeToParcel(dest, flags)
        }
        val poll = pollObject
        if (poll == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            poll.writeToParcel(dest, flags)
        }
        val endPointData = pollingEndpointData
        if (endPointData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            endPointData.writeToParcel(dest, flags)
        }
        val bottom = bottomContainer
        if (bottom == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            bottom.writeToParcel(dest, flags)
        }
        val mqtt = mqttConfig
        if (mqtt == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mqtt.writeToParcel(dest, flags)
        }
        // pollingConfig is written last and read last, so any new field must take the same
        // position in both methods.
        val polling = pollingConfig
        if (polling == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            polling.writeToParcel(dest, flags)
        }
    }
}
