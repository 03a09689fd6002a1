/*
 * Holds one map block parsed from JSON by Gson (path, markers, polylines, camera limits and layout
 * settings) and passes it between Android components as a Parcelable. Most nullable fields go into
 * the Parcel as an int presence flag, 0 for null and 1 otherwise, followed by the payload. Lists
 * put their size after the flag. CREATOR reads the same sequence back. Writer and reader share
 * nothing but the Parcel position, so any field added to one must be added to the other at the
 * same spot. equals and hashCode cover every constructor field, the private ones included.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPIconData

/**
 * Each property takes the JSON key in its SerializedName, and a key absent from the payload leaves
 * its field null.
 */
class HPMapData(
    @SerializedName("Path")
    val path: HPMapPathData? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null,
    @SerializedName("Markers")
    val markers: List<HPMarkerData>? = null,
    @SerializedName("RiderPathPolyline")
    val riderPathPolyline: String? = null,
    @SerializedName("Polylines")
    private val polylines: List<HPPolylineData>? = null,
    @SerializedName("PolylineV2")
    val polyline: HPPolylineData? = null,
    @SerializedName("ShouldClearMarkers")
    val shouldClearMarkers: Boolean? = null,
    @SerializedName("ShouldClearPolylines")
    val shouldClearPolylines: Boolean? = null,
    @SerializedName("ShouldRecenterMap")
    val shouldRecenterMap: Boolean? = null,
    @SerializedName("AspectRatio")
    var aspectRatio: Float? = null,
    @SerializedName("OutletLocation")
    private var outletLocation: HPOutletLocationData? = null,
    @SerializedName("MapContainerIcon")
    val mapContainerIcon: HPIconData? = null,
    @SerializedName("MarginConfig")
    val marginConfig: MarginsParams? = null,
    @SerializedName("Height")
    val height: Int? = null,
    @SerializedName("MinZoomLevel")
    val minZoomLevel: Float? = null,
    @SerializedName("MaxZoomLevel")
    val maxZoomLevel: Float? = null,
    @SerializedName("OrderMetaData")
    val orderMetaData: HPOrderMetaData? = null,
    @SerializedName("RecenterIconTrackingParams")
    val recenterIconTrackingParams: JsonElement? = null
) : Parcelable {

    // Two instances are equal when every field is equal, private fields included. Lists compare
    // element by element through the elements' own equals, and the JsonElement compares by Gson's
    // tree equality, so two objects parsed from the same JSON compare equal.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPMapData) return false

        if (path != other.path) return false
        if (impressionTrackingData != other.impressionTrackingData) return false
        if (markers != other.markers) return false
        if (riderPathPolyline != other.riderPathPolyline) return false
        if (polylines != other.polylines) return false
        if (polyline != other.polyline) return false
        if (shouldClearMarkers != other.shouldClearMarkers) return false
        if (shouldClearPolylines != other.shouldClearPolylines) return false
        if (shouldRecenterMap != other.shouldRecenterMap) return false
        if (aspectRatio != other.aspectRatio) return false
        if (outletLocation != other.outletLocation) return false
        if (mapContainerIcon != other.mapContainerIcon) return false
        if (marginConfig != other.marginConfig) return false
        if (height != other.height) return false
        if (minZoomLevel != other.minZoomLevel) return false
        if (maxZoomLevel != other.maxZoomLevel) return false
        if (orderMetaData != other.orderMetaData) return false
        if (recenterIconTrackingParams != other.recenterIconTrackingParams) return false

        return true
    }

    // Combines the field hashes in the same order as equals with the usual 31 multiplier, counting
    // null as 0, so equal objects hash alike. Example with only path set, hashing to h: the result
    // starts at h and is multiplied by 31 once for each of the 17 later fields, giving h times 31
    // to the 17th power with Int overflow wrapping.
    override fun hashCode(): Int {
        var result = path?.hashCode() ?: 0
        result = 31 * result + (impressionTrackingData?.hashCode() ?: 0)
        result = 31 * result + (markers?.hashCode() ?: 0)
        result = 31 * result + (riderPathPolyline?.hashCode() ?: 0)
        result = 31 * result + (polylines?.hashCode() ?: 0)
        result = 31 * result + (polyline?.hashCode() ?: 0)
        result = 31 * result + (shouldClearMarkers?.hashCode() ?: 0)
        result = 31 * result + (shouldClearPolylines?.hashCode() ?: 0)
        result = 31 * result + (shouldRecenterMap?.hashCode() ?: 0)
        result = 31 * result + (aspectRatio?.hashCode() ?: 0)
        result = 31 * result + (outletLocation?.hashCode() ?: 0)
        result = 31 * result + (mapContainerIcon?.hashCode() ?: 0)
        result = 31 * result + (marginConfig?.hashCode() ?: 0)
        result = 31 * result + (height?.hashCode() ?: 0)
        result = 31 * result + (minZoomLevel?.hashCode() ?: 0)
        result = 31 * result + (maxZoomLevel?.hashCode() ?: 0)
        result = 31 * result + (orderMetaData?.hashCode() ?: 0)
        result = 31 * result + (recenterIconTrackingParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HPMapData(path=$path, impressionTrackingData=$impressionTrackingData, markers=$markers, riderPathPolyline=$riderPathPolyline, polylines=$polylines, polyline=$polyline, shouldClearMarkers=$shouldClearMarkers, shouldClearPolylines=$shouldClearPolylines, shouldRecenterMap=$shouldRecenterMap, aspectRatio=$aspectRatio, outletLocation=$outletLocation, mapContainerIcon=$mapContainerIcon, marginConfig=$marginConfig, height=$height, minZoomLevel=$minZoomLevel, maxZoomLevel=$maxZoomLevel, orderMetaData=$orderMetaData, recenterIconTrackingParams=$recenterIconTrackingParams)"
    }

    // Writes fields in declaration order. A list of two markers becomes 1, 2, then the two marker
    // payloads. shouldClearMarkers = false becomes 1 then 0, while null becomes a lone 0.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (path == null) {
            writeInt(0)
        } else {
            writeInt(1)
            path.writeToParcel(this, flags)
        }
        if (impressionTrackingData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            impressionTrackingData.writeToParcel(this, flags)
        }
        if (markers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(markers.size)
            markers.forEach {
                it.writeToParcel(this, flags)
            }
        }
        // writeString records null by itself, so this field needs no presence flag.
        writeString(riderPathPolyline)
        if (polylines == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(polylines.size)
            polylines.forEach {
                it.writeToParcel(this, flags)
            }
        }
        if (polyline == null) {
            writeInt(0)
        } else {
            writeInt(1)
            polyline.writeToParcel(this, flags)
        }
        if (shouldClearMarkers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // A Boolean becomes a second int after the presence flag, 1 for true and 0 for false.
            writeInt(if (shouldClearMarkers) 1 else 0)
        }
        if (shouldClearPolylines == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldClearPolylines) 1 else 0)
        }
        if (shouldRecenterMap == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(if (shouldRecenterMap) 1 else 0)
        }
        if (aspectRatio == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // aspectRatio is a var, so Kotlin cannot smart-cast it after the null check, and the
            // !! gives writeFloat the non-null Float it needs.
            writeFloat(aspectRatio!!)
        }
        if (outletLocation == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Same reason as aspectRatio: outletLocation is a var and cannot be smart-cast.
            outletLocation!!.writeToParcel(this, flags)
        }
        // writeSerializable accepts null and marks it itself, so no flag comes before the icon,
        // which travels through Java serialization.
        writeSerializable(mapContainerIcon)
        if (marginConfig == null) {
            writeInt(0)
        } else {
            writeInt(1)
            marginConfig.writeToParcel(this, flags)
        }
        if (height == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(height)
        }
        if (minZoomLevel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(minZoomLevel)
        }
        if (maxZoomLevel == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(maxZoomLevel)
        }

        if (orderMetaData == null) {
            writeInt(0)
        } else {
            writeInt(1)
            orderMetaData.writeToParcel(this, flags)
        }
        // The JSON tree travels as its text, which a Parcel can hold. It must stay the last write
        // because the reader takes it last.
        writeString(recenterIconTrackingParams?.toString())
    }

    // 0 means the Parcel holds no special objects such as file descriptors.
    override fun describeContents() = 0

    // The companion is named CREATOR because the Android framework looks up a static field of that
    // name to rebuild the object. Each read here mirrors one write in writeToParcel.
    companion object CREATOR : Parcelable.Creator<HPMapData> {
        override fun createFromParcel(parcel: Parcel): HPMapData = with(parcel) {
            val path = if (readInt() != 0) {
                HPMapPathData.createFromParcel(this)
            } else {
                null
            }
            val impressionTrackingData = if (readInt() != 0) {
                ImpressionTrackingData.createFromParcel(this)
            } else {
                null
            }

            // Inside apply the receiver is the ArrayList, so this@with names the Parcel for the
            // element reads. readInt still reaches the Parcel because the list has no such method.
            // The count that repeat consumes is the size written right after the flag.
            val markers = if (readInt() != 0) {
                ArrayList<HPMarkerData>().apply {
                    repeat(readInt()) {
                        add(HPMarkerData.createFromParcel(this@with))
                    }
                }
            } else {
                null
            }

            val riderPathPolyline = readString()

            val polylines = if (readInt() != 0) {
                ArrayList<HPPolylineData>().apply {
                    repeat(readInt()) {
                        add(HPPolylineData.createFromParcel(this@with))
                    }
                }
            } else {
                null
            }
            val polyline = if (readInt() != 0) {
                HPPolylineData.createFromParcel(this)
            } else {
                null
            }
            // Reads the flag, then the stored 1 or 0, so a written 1, 0 yields false and a lone 0
            // yields null.
            val shouldClearMarkers = if (readInt() != 0) {
                readInt() != 0
            } else {
                null
            }

            val shouldClearPolylines = if (readInt() != 0) {
                readInt() != 0
            } else {
                null
            }

            val shouldRecenterMap = if (readInt() != 0) {
                readInt() != 0
            } else {
                null
            }

            val aspectRatio = if (readInt() != 0) {
                readFloat()
            } else {
                null
            }

            val outletLocation = if (readInt() != 0) {
                HPOutletLocationData.createFromParcel(this)
            } else {
                null
            }

            // readSerializable returns null when writeSerializable was given null, and the cast to
            // HPIconData? keeps that null.
            val mapContainerIcon = readSerializable() as HPIconData?

            val marginConfig = if (readInt() != 0) {
                MarginsParams.CREATOR.createFromParcel(this)
            } else {
                null
            }

            val height = if (readInt() != 0) {
                readInt()
            } else {
                null
            }

            val minZoomLevel = if (readInt() != 0) {
                readFloat()
            } else {
                null
            }

            val maxZoomLevel = if (readInt() != 0) {
                readFloat()
            } else {
                null
            }

            val orderMetaData = if (readInt() != 0) {
               HPOrderMetaData.createFromParcel(this)
            } else {
                null
            }
            // The JSON tree comes back from its text.
            val recenterIconTrackingParams = readString()?.let { JsonParser.parseString(it) }

            // Arguments are positional, so their order must match the constructor declaration.
            // Swapping two fields of the same type, such as minZoomLevel and maxZoomLevel, would
            // still compile but would mix the values.
            HPMapData(
                path,
                impressionTrackingData,
                markers,
                riderPathPolyline,
                polylines,
                polyline,
                shouldClearMarkers,
                shouldClearPolylines,
                shouldRecenterMap,
                aspectRatio,
                outletLocation,
                mapContainerIcon,
                marginConfig,
                height,
                minZoomLevel,
                maxZoomLevel,
                orderMetaData,
                recenterIconTrackingParams
            )
        }

        /**
         * Used when the framework reads arrays of HPMapData; every slot starts as null.
         */
        override fun newArray(size: Int): Array<HPMapData?> = arrayOfNulls(size)
    }
}
