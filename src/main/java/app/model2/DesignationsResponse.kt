/*
 * Wraps the list of designation strings found under the JSON key response, and carries it through
 * a Parcel as a single string list.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class DesignationsResponse(
    @SerializedName("response") val designations: List<String>? = null
) : Parcelable {
    /**
     * createStringArrayList reads the list written by writeStringList, so a null list comes back
     * as null rather than as an empty list.
     */
    private constructor(parcel: Parcel) : this(
        parcel.createStringArrayList()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DesignationsResponse) return false

        if (designations != other.designations) return false

        return true
    }

    /**
     * A null list hashes to 0. Otherwise the list's own hash is used, which depends on its
     * elements and their order.
     */
    override fun hashCode(): Int {
        return designations?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DesignationsPOJO(" +
                "designations=$designations" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(designations)
    }

    companion object CREATOR : Parcelable.Creator<DesignationsResponse> {
        override fun createFromParcel(parcel: Parcel): DesignationsResponse {
            return DesignationsResponse(parcel)
        }

        override fun newArray(size: Int): Array<DesignationsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
