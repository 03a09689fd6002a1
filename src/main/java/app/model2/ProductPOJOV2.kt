/*
 * Wraps the one nullable product response under the JSON key "response" so it can be passed
 * through a Parcel. writeToParcel writes a presence flag and then the response's own data. The
 * Parcel constructor, reached through CREATOR, reads them back in the same order, getting the
 * nested type's creator from kotlinx.parcelize's parcelableCreator.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPOJOV2(
    @SerializedName("response")
    val response: ProductResponseV2?
) : Parcelable {
    /**
     * A 0 flag means response was null. Otherwise parcelableCreator<ProductResponseV2>() reads the nested bytes
     * that follow it.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcelableCreator<ProductResponseV2>().createFromParcel(parcel) else null
    ) {
    }

    /**
     * The flag must come first, because the constructor decides from it whether any response data
     * follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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

    companion object CREATOR : Parcelable.Creator<ProductPOJOV2> {
        override fun createFromParcel(parcel: Parcel): ProductPOJOV2 {
            return ProductPOJOV2(parcel)
        }

        override fun newArray(size: Int): Array<ProductPOJOV2?> {
            return arrayOfNulls(size)
        }
    }
}
