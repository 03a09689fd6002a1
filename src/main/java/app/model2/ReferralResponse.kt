/*
 * Wraps an optional referral payload found under the JSON key response. It passes the payload
 * through a Parcel as a presence flag followed, when set, by the payload's own parcel data.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ReferralResponse(
    @SerializedName("response") val response: ReferralResponse2? = null
) : Parcelable {
    /**
     * A 0 flag gives null without reading further. Otherwise ReferralResponse2's creator reads the
     * data written by response.writeToParcel.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this != 0) ReferralResponse2.CREATOR.createFromParcel(parcel) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferralResponse) return false

        if (response != other.response) return false

        return true
    }

    /**
     * A null response hashes to 0, so both equality and hashing rest on the wrapped payload.
     */
    override fun hashCode(): Int {
        return response?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ReferralPOJO(" +
                "response=$response" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReferralResponse> {
        override fun createFromParcel(parcel: Parcel): ReferralResponse {
            return ReferralResponse(parcel)
        }

        override fun newArray(size: Int): Array<ReferralResponse?> {
            return arrayOfNulls(size)
        }
    }
}
