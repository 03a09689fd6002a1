package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPNudgePOJO(
    @SerializedName("response") val response: HPNudgeResponse? = null
):Parcelable {
    /**
     * Flag 0 means null and nothing follows. Flag 1 means a HPNudgeResponse follows in the layout
     * its own writeToParcel produces.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) HPNudgeResponse.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // presence flag, then the nested parcelable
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

    companion object CREATOR : Parcelable.Creator<HPNudgePOJO> {
        override fun createFromParcel(parcel: Parcel): HPNudgePOJO {
            return HPNudgePOJO(parcel)
        }

        override fun newArray(size: Int): Array<HPNudgePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
