/*
 * Carries an account record that Gson fills from the @SerializedName keys, and lets it pass
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one
 * hand-written format, so both must handle the fields in the same order: id, organizationName,
 * panNumber, then outlets.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Account(
    @SerializedName("Id")
    val id: Long? = null,
    @SerializedName("OrganizationName")
    val organizationName: String? = null,
    @SerializedName("PanNumber")
    val panNumber: String? = null,
    @SerializedName("Outlets")
    val outlets: List<Outlet>? = null
) : Parcelable {
    override fun toString(): String {
        return "Account(id=$id, organizationName=$organizationName, panNumber=$panNumber, outlets=$outlets)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val id = this.id
        // A nullable Long cannot be written directly, so a presence int goes first: id 42 writes 1
        // then 42, while null writes a lone 0.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(organizationName)
        parcel.writeString(panNumber)
        val outlets = this.outlets
        if (outlets != null) {
            parcel.writeInt(1)
            parcel.writeInt(outlets.size)
            for (outlet in outlets) {
                // Each outlet is written without its class name, so the reader has to call
                // Outlet.CREATOR directly.
                outlet.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Account> {
        override fun createFromParcel(parcel: Parcel): Account {
            val id = if (parcel.readInt() != 0) parcel.readLong() else null
            val organizationName = parcel.readString()
            val panNumber = parcel.readString()
            var outlets: ArrayList<Outlet>? = null
            // The count is read only after a nonzero flag, so an empty list comes back as an empty
            // list (flag 1, size 0) rather than null.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<Outlet>(size)
                repeat(size) {
                    list.add(Outlet.CREATOR.createFromParcel(parcel))
                }
                outlets = list
            }
            return Account(id, organizationName, panNumber, outlets)
        }

        override fun newArray(size: Int): Array<Account?> {
            return arrayOfNulls(size)
        }
    }
}
