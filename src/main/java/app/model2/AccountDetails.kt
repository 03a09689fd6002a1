/*
 * Holds account fields that Gson fills from the JSON keys named in the annotations, and carries
 * them between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the seven fields in the same order. Each nullable Int is written behind an int flag so
 * that null survives the round trip, while strings go straight through Parcel's string calls.
 * CREATOR rebuilds instances through the Parcel constructor.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountDetails(
    @SerializedName("creditPeriod")
    private val creditPeriod: Int? = null,

    @SerializedName("creditProviderName")
    private val creditProviderName: String? = null,
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("organizationName")
    val organizationName: String? = null,
    @SerializedName("role")
    private val role: Int? = null,
    @SerializedName("tcSignedDated")
    val tcSignedDated: String? = null,
    @SerializedName("panNumber")
    val panNumber: String? = null
) :Parcelable{
    /**
     * Reads fields in the order writeToParcel wrote them. For each Int it reads a flag first and
     * reads the value only when the flag is nonzero: creditPeriod = 30 was written as the two ints
     * 1 and 30, and a null was written as a single 0.
     */
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 1 before the value and a lone 0 for null lets the reader tell null apart from
        // any real int, 0 included.
        if (creditPeriod != null) {
            parcel.writeInt(1)
            parcel.writeInt(creditPeriod)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(creditProviderName)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(organizationName)
        if (role != null) {
            parcel.writeInt(1)
            parcel.writeInt(role)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(tcSignedDated)
        parcel.writeString(panNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountDetails> {
        override fun createFromParcel(parcel: Parcel): AccountDetails {
            return AccountDetails(parcel)
        }

        override fun newArray(size: Int): Array<AccountDetails?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        // Lists all seven fields, including the private ones.
        return "AccountDetails(creditPeriod=$creditPeriod, creditProviderName=$creditProviderName, id=$id, organizationName=$organizationName, role=$role, tcSignedDated=$tcSignedDated, panNumber=$panNumber)"
    }

}
