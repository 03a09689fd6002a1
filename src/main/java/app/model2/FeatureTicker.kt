/*
 * Holds one optional nested response, read from JSON under the key "response", and moves it
 * through Android parcels. Writing and reading must agree on order: an int presence flag comes
 * first, then the nested object's own fields only when the flag is 1.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class FeatureTicker(
    @SerializedName("response") val response: FeatureTickerResponse?
                    ): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Without the flag a null response could not be rebuilt, because CREATOR reads this int
        // first and only then asks FeatureTickerResponse to read its part.
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeatureTicker> {
        override fun createFromParcel(parcel: Parcel): FeatureTicker {
            return FeatureTicker(
                    if (parcel.readInt() != 0) FeatureTickerResponse.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<FeatureTicker?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is FeatureTicker &&
                this.response == other.response
    }

    override fun hashCode(): Int {
        var result = response?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "FeatureTickerPOJO(response=$response)"
    }
}
