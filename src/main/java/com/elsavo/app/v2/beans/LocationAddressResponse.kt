/*
 * Carries the address details for a location lookup: headings, point-of-interest and
 * serviceability objects, city, zone and subzone ids, info and popup texts, coordinates and three
 * raw JSON tracking blobs, all filled by Gson and read through getters. When parceled, each
 * nullable number or nested object is preceded by an int flag, 0 for null and 1 for present, while
 * strings are written directly. The Parcel constructor must read the fields in exactly the order
 * writeToParcel writes them. Adding, removing or reordering a field on only one side shifts every
 * later read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class LocationAddressResponse(
    @SerializedName("LocationHeading")
    private val locationHeading: String? = null,
    @SerializedName("LocationSubHeading")
    private val locationSubHeading: String? = null,
    @SerializedName("PoiDetails")
    private val poiDetails: PoiDetails? = null,

    @SerializedName("Serviceable")
    private val serviceable: Serviceable? = null,
    @SerializedName("CityId")
    private val cityId: Int? = null,
     @SerializedName("ZoneId")
    private val zoneId: Int? = null,
    @SerializedName("SubZoneId")
    private val subZoneId: Int? = null,

    @SerializedName("InfoText")
    private val infoText: String? = null,
    @SerializedName("InfoBgColor")
    private val infoBgColor: String? = null,
    @SerializedName("ToolBarHeading")
    private val toolBarHeading: String? = null,
    @SerializedName("PopUpHeading")
    private val popUpHeading: String? = null,
    @SerializedName("Latitude")
    private val latitude: Double? = null,
    @SerializedName("Longitude")
    private val longitude: Double? = null,
    @SerializedName("CurrentLocationTrackingData")
    private val currentLocationTrackingData: JsonElement? =null,
    @SerializedName("ConfirmLocationTrackingData")
    private val confirmLocationTrackingData: JsonElement? =null,
    @SerializedName("NextButtonLocationTrackingData")
    private val nextButtonLocationTrackingData: JsonElement? =null

): Parcelable {
    /**
     * The reads mirror writeToParcel: two strings, flagged PoiDetails and Serviceable, three
     * flagged ints, four strings, two flagged doubles, then three JSON strings. Kotlin evaluates
     * these arguments left to right, which keeps the reads in sequence.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            PoiDetails.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            Serviceable.CREATOR.createFromParcel(parcel)
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readInt()
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        if (parcel.readInt() == 0) {
            null
        } else {
            parcel.readDouble()
        },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) }
    ) {

    }

    /**
     * Returns the Serviceable object itself, or null when the JSON had none, rather than a
     * boolean.
     */
    fun isServiceable():Serviceable? {
        return serviceable
    }

    fun getLocationHeading(): String? {
        return locationHeading
    }

    fun getSubHeading(): String? {
        return locationSubHeading
    }

    fun getPoiDetails(): PoiDetails? {
        return poiDetails
    }

    fun getLatitude(): Double? {
        return latitude
    }

    fun getLongitude(): Double? {
        return longitude
    }

    fun getCityId(): Int? {
        return cityId
    }

    fun getZoneId(): Int? {
        return zoneId
    }

    fun getSubZoneId(): Int? {
        return subZoneId
    }

    /**
     * Returns toolBarHeading, the value under the "ToolBarHeading" key.
     */
    fun getToolBarTitle(): String? {
        return toolBarHeading
    }

    fun getInfoText(): String? {
        return infoText
    }

    fun getInfoBgColor(): String? {
        return infoBgColor
    }

    fun getPopUpHeading(): String? {
        return popUpHeading
    }

    fun getCurrentLocationTrackingData(): JsonElement? {
        return currentLocationTrackingData
    }

    fun getConfirmLocationTrackingData(): JsonElement? {
        return confirmLocationTrackingData
    }

    fun getNextButtonLocationTrackingData(): JsonElement? {
        return nextButtonLocationTrackingData
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationHeading)
        parcel.writeString(locationSubHeading)

        // This 0/1 marker lets the Parcel constructor skip the nested PoiDetails read when the
        // object is absent.
        if (poiDetails == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            poiDetails.writeToParcel(parcel, flags);
        }
        if (serviceable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            serviceable.writeToParcel(parcel, flags);
        }
        // A primitive int or double written to a Parcel cannot carry null, so each of these fields
        // gets a presence flag. A cityId of 42 is written as 1 then 42, while null is written as a
        // single 0.
        if (cityId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cityId)
        }
        if (zoneId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(zoneId)
        }
        if (subZoneId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(subZoneId)
        }
        parcel.writeString(infoText)
        parcel.writeString(infoBgColor)
        parcel.writeString(toolBarHeading)
        parcel.writeString(popUpHeading)
        if (latitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(latitude)
        }
        if (longitude == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeDouble(longitude)
        }
        // JsonElement is not Parcelable, so each tracking blob is stored as its JSON text through
        // toString and reparsed on read. A null element writes a null string.
        parcel.writeString(currentLocationTrackingData?.toString())
        parcel.writeString(confirmLocationTrackingData?.toString())
        parcel.writeString(nextButtonLocationTrackingData?.toString())
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LocationAddressResponse> {
        override fun createFromParcel(parcel: Parcel): LocationAddressResponse {
            return LocationAddressResponse(parcel)
        }

        override fun newArray(size: Int): Array<LocationAddressResponse?> {
            return arrayOfNulls(size)
        }
    }
}
