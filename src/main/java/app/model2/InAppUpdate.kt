/*
 * Describes an in-app update prompt as Gson maps it: whether it is enabled or forced, four raw
 * JSON tracking payloads, and five CallToAction entries for the header, the subheader and the
 * update-now, update-later and install actions. writeToParcel flattens it into a Parcel, and
 * InAppUpdateCreator rebuilds it in the same sequence. Each nested CallToAction is handed to that
 * type's own writeToParcel and CREATOR. The tracking payloads are kept as untyped JsonElement
 * values and travel through the parcel as JSON text.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonParser
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * No constructor parameter has a default, so every value must be passed explicitly, although each
 * one may be null.
 */
data class InAppUpdate (
        @SerializedName("IsEnabled")
        val isEnabled: Boolean?,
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
        val headerTag: CallToAction?,
        @SerializedName("SubheaderTag")
        val subheaderTag: CallToAction?,
        @SerializedName("UpdateNowTag")
        val updateNowTag: CallToAction?,
        @SerializedName("UpdateLaterTag")
        val updateLaterTag: CallToAction?,
        @SerializedName("UpdateInstallTag")
        val updateInstallTag: CallToAction?
) : Parcelable {
        override fun describeContents(): Int {
                return 0
        }

        /**
         * The layout is two flagged Booleans, then four JsonElement values, then five flagged CallToAction
         * objects. createFromParcel reads them in exactly this order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // isEnabled is a val, so Kotlin smart-casts it here without !!. For example, false
                // writes 1 then 0, and null writes a single 0.
                if (isEnabled != null) {
                        parcel.writeInt(1)
                        if (isEnabled)
                                parcel.writeInt(1)
                        else
                                parcel.writeInt(0)

                } else {
                        parcel.writeInt(0)
                }

                // Uses the same two-int scheme as isEnabled.
                if (isForceUpdate != null) {
                        parcel.writeInt(1)
                        if (isForceUpdate)
                                parcel.writeInt(1)
                        else
                                parcel.writeInt(0)

                } else {
                        parcel.writeInt(0)
                }
                // Each is written as its JSON text, and writeString handles null. That is
                // why these four fields have no presence flag, unlike the Boolean and CallToAction
                // fields.
                parcel.writeString(displayTrackingParams?.toString())
                parcel.writeString(updateNowTrackingParams?.toString())
                parcel.writeString(updateLaterTrackingParams?.toString())
                parcel.writeString(updateInstallTrackingParams?.toString())
                // Each CallToAction is preceded by a 1 or 0 flag. When the flag is 1, the tag's
                // own writeToParcel appends its fields immediately after it, and the creator must
                // hand the parcel to CallToAction.CREATOR at that same point.
                if (headerTag != null) {
                        parcel.writeInt(1)
                        // The nested write gets 0 as its flags argument, not the flags passed in.
                        headerTag.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if (subheaderTag != null) {
                        parcel.writeInt(1)
                        subheaderTag.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }

                if (updateNowTag != null) {
                        parcel.writeInt(1)
                        updateNowTag.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
                if(updateLaterTag != null) {
                        parcel.writeInt ( 1 )
                        updateLaterTag.writeToParcel ( parcel, 0 )
                }
                else {
                        parcel.writeInt ( 0 )
                }
                // The install tag is written last, so any new field must be written after it here
                // and read after it in createFromParcel.
                if (updateInstallTag != null) {
                        parcel.writeInt(1)
                        updateInstallTag.writeToParcel(parcel, 0)
                } else {
                        parcel.writeInt(0)
                }
        }

        override fun toString(): String {
                return "InAppUpdate(isEnabled=$isEnabled, isForceUpdate=$isForceUpdate, displayTrackingParams=$displayTrackingParams, updateNowTrackingParams=$updateNowTrackingParams, updateLaterTrackingParams=$updateLaterTrackingParams, updateInstallTrackingParams=$updateInstallTrackingParams, headerTag=$headerTag, subHeaderTag=$subheaderTag, updateNowTag=$updateNowTag, updateLaterTag=$updateLaterTag, updateInstallTag=$updateInstallTag)"
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<InAppUpdate> =
                        InAppUpdate.InAppUpdateCreator()
        }

        class InAppUpdateCreator :
                Parcelable.Creator<InAppUpdate> {
                override fun createFromParcel(parcel: Parcel): InAppUpdate {
                        // Reads the flag and then the value: 1,1 becomes true, 1,0 becomes false,
                        // and 0 becomes null with no second read.
                        val isEnabled =
                                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        val isForceUpdate =
                                if (parcel.readInt() != 0) parcel.readInt() != 0 else null
                        // Each is parsed back from its JSON text, and is null when null was
                        // written.
                        val displayTrackingParams =
                                parcel.readString()?.let { JsonParser.parseString(it) }
                        // A JsonNull element is written as the text null and parses back as
                        // JsonNull rather than Kotlin null. Only a field that was Kotlin null is
                        // restored as null.
                        val updateNowTrackingParams =
                                parcel.readString()?.let { JsonParser.parseString(it) }
                        val updateLaterTrackingParams =
                                parcel.readString()?.let { JsonParser.parseString(it) }
                        val updateInstallTrackingParams =
                                parcel.readString()?.let { JsonParser.parseString(it) }
                        // The flag decides whether CallToAction.CREATOR reads the tag's fields;
                        // when it is 0, nothing more is consumed for this tag.
                        val headerTag =
                                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(
                                        parcel
                                ) else null
                        val subHeaderTag =
                                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(
                                        parcel
                                ) else null
                        val updateNowTag =
                                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(
                                        parcel
                                ) else null
                        val updateLaterTag =
                                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(
                                        parcel
                                ) else null
                        val updateInstallTag =
                                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(
                                        parcel
                                ) else null
                        // The arguments are positional and in constructor order; the local
                        // subHeaderTag fills the subheaderTag property.
                        return InAppUpdate(
                                isEnabled,
                                isForceUpdate,
                                displayTrackingParams,
                                updateNowTrackingParams,
                                updateLaterTrackingParams,
                                updateInstallTrackingParams,
                                headerTag,
                                subHeaderTag,
                                updateNowTag,
                                updateLaterTag,
                                updateInstallTag
                        )
                }

                override fun newArray(size: Int): Array<InAppUpdate?> {
                        return arrayOfNulls(size)
                }
        }
}
