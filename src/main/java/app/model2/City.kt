/*
 * Holds a city record parsed from JSON by Gson through the @SerializedName keys, and moves it
 * through an Android Parcel. writeToParcel and the private Parcel constructor must handle the four
 * fields in the same order: id, name, stateId, stateName. Each nullable Int is written as a
 * presence flag followed by its value. equals and hashCode both cover all four fields, including
 * the private stateId, so equal cities hash alike.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class City(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("stateId") private val stateId: Int? = null,
    @SerializedName("stateName") val stateName: String? = null
) : Parcelable {
    /**
     * Reads back what writeToParcel wrote. A 0 flag gives null and no value is read; any other
     * flag is followed by the Int itself. Strings need no flag because readString can return null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this != 0) parcel.readInt() else null },
        parcel.readString(),
        parcel.readInt().run { if (this != 0) parcel.readInt() else null },
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is City) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (stateId != other.stateId) return false
        if (stateName != other.stateName) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: id 5, name null, stateId 2 and stateName null give 5, then 155, then 4807, then
        // 149017.
        var result = id ?: 0
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (stateId ?: 0)
        result = 31 * result + (stateName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "City(" +
                "id=$id, " +
                "name=$name, " +
                "stateId=$stateId, " +
                "stateName=$stateName" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The value is written as 1 and then the value, or as a single 0 when null. For example,
        // id 7 becomes 1, 7.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(name)
        if (stateId != null) {
            parcel.writeInt(1)
            parcel.writeInt(stateId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(stateName)
    }

    companion object CREATOR : Parcelable.Creator<City> {
        override fun createFromParcel(parcel: Parcel): City {
            return City(parcel)
        }

        override fun newArray(size: Int): Array<City?> {
            return arrayOfNulls(size)
        }
    }
}
