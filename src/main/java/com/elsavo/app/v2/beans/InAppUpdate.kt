/*
 * Holds in-app update settings read from JSON through the SerializedName keys and carries them
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must stay
 * in lockstep. Nullable flags and numbers go as a presence int followed by the value, the JSON
 * tracking params go as their text, and the five CTA tags go through writeParcelable. Adding,
 * removing or reordering a field means changing both sides at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * days defaults to 7 only when a Kotlin caller omits it. Every field is nullable, so each reader
 * of these settings must handle null.
 */
data class InAppUpdate(
    @SerializedName("IsEnabled")
    val isEnabled: Boolean?,
    @SerializedName("Days")
    val days: Int? = 7,
    @SerializedName("IsForceUpdate")
    val isForceUpdate: Boolean?,
    @SerializedName("DisplayTrackingParams")
    val displayTrackingParams: JsonElement?,
    @SerializedName("UpdateNowTrackingParams")
    val updateNowTrackingParams: JsonElement?,
    @SerializedName("UpdateLaterTrackingParams")
    val updateLaterTrackingParams: JsonElement?,
    @SerializedName("UpdateInstallTrackingParams")
    val updateInstallTrackingParams: JsonElement?,
    @SerializedName("HeaderTag")
    val headerTag: CTA?,
    @SerializedName("SubheaderTag")
    val subheaderTag: CTA?,
    @SerializedName("UpdateNowTag")
    val updateNowTag: CTA?,
    @SerializedName("UpdateLaterTag")
    val updateLaterTag: CTA?,
    @SerializedName("UpdateInstallTag")
    val updateInstallTag: CTA?
) : Parcelable {
    override fun toString(): String {
        return "InAppUpdate(isEnabled=$isEnabled, days=$days, isForceUpdate=$isForceUpdate, displayTrackingParams=$displayTrackingParams, updateNowTrackingParams=$updateNowTrackingParams, updateLaterTrackingParams=$updateLaterTrackingParams, updateInstallTrackingParams=$updateInstallTrackingParams, headerTag=$headerTag, subHeaderTag=$subheaderTag, updateNowTag=$updateNowTag, updateLaterTag=$updateLaterTag, updateInstallTag=$updateInstallTag)"
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. For each nullable value a leading 0
     * means null; otherwise the next int is the value, so isEnabled=true arrives as 1,1 and null
     * as a single 0. Tracking strings are reparsed into JsonElement, and a null string stays null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readString()?.let { JsonParser.parseString(it) },
        parcel.readParcelable<CTA>(InAppUpdate::class.java.classLoader),
        parcel.readParcelable<CTA>(InAppUpdate::class.java.classLoader),
        parcel.readParcelable<CTA>(InAppUpdate::class.java.classLoader),
        parcel.readParcelable<CTA>(InAppUpdate::class.java.classLoader),
        parcel.readParcelable<CTA>(InAppUpdate::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (isEnabled == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A nullable Boolean has no direct write, so after the presence flag true becomes 1
            // and false becomes 0. Likewise days=7 is written as 1 then 7.
            parcel.writeInt(if (isEnabled) 1 else 0)
        }
        if (days == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(days)
        }
        if (isForceUpdate == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isForceUpdate) 1 else 0)
        }
        // A JsonElement is written as its JSON text and rebuilt by JsonParser.parseString on read,
        // so the receiver gets a new tree rather than the same objects.
        parcel.writeString(displayTrackingParams?.toString())
        parcel.writeString(updateNowTrackingParams?.toString())
        parcel.writeString(updateLaterTrackingParams?.toString())
        parcel.writeString(updateInstallTrackingParams?.toString())
        // writeParcelable records the CTA's class along with its data, which is why the reader
        // passes this class's loader to readParcelable.
        parcel.writeParcelable(headerTag, flags)
        parcel.writeParcelable(subheaderTag, flags)
        parcel.writeParcelable(updateNowTag, flags)
        parcel.writeParcelable(updateLaterTag, flags)
        parcel.writeParcelable(updateInstallTag, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field it needs to rebuild InAppUpdate from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<InAppUpdate> {
        override fun createFromParcel(parcel: Parcel) = InAppUpdate(parcel)
        override fun newArray(size: Int): Array<InAppUpdate?> = arrayOfNulls(size)
    }
}
