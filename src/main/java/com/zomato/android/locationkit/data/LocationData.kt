/*
 * Gson model for the location screen's configuration: Gson fills its private, null-defaulted
 * fields by reflection, matching each one to the JSON key in its @SerializedName. Any key missing
 * from the payload leaves its field null. Several fields reuse the shared ButtonData and MapData
 * types.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.data.map.MapData
import java.io.Serializable

/**
 * Because it implements java.io.Serializable, every nested type it holds must be Serializable too,
 * or Java serialization of an instance throws NotSerializableException.
 */
class LocationData : Serializable {
    @SerializedName("current_location_info")
    @Expose
    private var currentLocationInfo: CurrentLocationInfo? = null

    @SerializedName("bottom_container")
    @Expose
    private var bottomContainer: BottomPromptContainer? = null

    @SerializedName("map_data")
    @Expose
    private var mapData: MapData? = null

    @SerializedName("gps_message_data")
    @Expose
    private var gpsMessageData: MessageData? = null

    /**
     * The confirm, map-location and secondary buttons share the ButtonData type but are read from
     * three separate keys, so each can be absent on its own.
     */
    @SerializedName("confirm_button")
    @Expose
    private var confirmButton: ButtonData? = null

    @SerializedName("map_location_button")
    @Expose
    private var mapLocationButton: ButtonData? = null

    @SerializedName("secondary_button")
    @Expose
    private var secondaryButton: ButtonData? = null

    @SerializedName("pin_location_info")
    @Expose
    private var pinLocationInfo: PinLocationInfo? = null

    @SerializedName("header_info")
    @Expose
    private var headerInfo: HeaderInfo? = null

    @SerializedName("location_map_footer")
    @Expose
    private var locationMapFooter: LocationMapFooter? = null

}
