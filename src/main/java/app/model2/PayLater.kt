/*
 * Holds nullable flags, an optional amount and an untyped trackingParams value mapped by Gson, and
 * parcels them for Android. Parcel has no nullable boolean or double, so each such field is
 * written as a presence int followed by its value, and the constructor reads the same pairs in the
 * same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLater(
    @SerializedName("IsEligible")
    var isEligible: Boolean? = null,
    @SerializedName("IsDeactivated")
    var isDeactivated: Boolean? = null,
    @SerializedName("OptInStatus")
    val optInStatus: Boolean? = null,
    @SerializedName("New")
    val isNew: Boolean? = null,
    @SerializedName("AvailableCreditLimit")
    var availabePayLaterLimit: Double? = null,
    @SerializedName("TrackingParams")
    val trackingParams: Any? = null
) : Parcelable {
    // Nullable primitives are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readValue(Any::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // isEligible, isDeactivated and availabePayLaterLimit are vars, so each is copied to a
        // local first. This lets Kotlin smart-cast it and writes the same value that was checked.
        val eligible = isEligible
        if (eligible != null) {
            parcel.writeInt(1)
            // Booleans are stored as ints, true as 1 and false as 0. For example, false writes 1
            // and then 0; the constructor reads the flag 1, then reads 0 and gets false.
            parcel.writeInt(if (eligible) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val deactivated = isDeactivated
        if (deactivated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (deactivated) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (optInStatus != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (optInStatus) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        if (isNew != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isNew) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val limit = availabePayLaterLimit
        if (limit != null) {
            parcel.writeInt(1)
            // Here the flag is an int but the amount is a double, so the constructor must call
            // readInt and then readDouble.
            parcel.writeDouble(limit)
        } else {
            parcel.writeInt(0)
        }
        // writeValue puts a type tag before the object, and readValue uses that tag to rebuild it.
        // A null value is handled directly, while types Parcel cannot write raise an exception.
        parcel.writeValue(trackingParams)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PayLater> {
        override fun createFromParcel(parcel: Parcel): PayLater {
            return PayLater(parcel)
        }

        override fun newArray(size: Int): Array<PayLater?> {
            return arrayOfNulls(size)
        }
    }
}
