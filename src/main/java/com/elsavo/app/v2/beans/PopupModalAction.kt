/*
 * Pairs an action type string with optional action data, which Gson builds from JSON. It is
 * parceled as the type string, a presence flag and, when set, the data's own fields, and
 * createFromParcel reads in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PopupModalAction(
    @SerializedName("ActionType")
    val actionType: String? = null,

    @SerializedName("ActionData")
    val actionData: PopupModalActionData? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType);

        // Flag 0 marks missing data. The reader treats any nonzero flag as present, so 1 followed
        // by the data's fields restores it.
        if (actionData == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            actionData.writeToParcel(parcel, flags);
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalAction> {
        override fun createFromParcel(parcel: Parcel): PopupModalAction {
            return PopupModalAction(
                parcel.readString(),
                if (parcel.readInt() != 0) PopupModalActionData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PopupModalAction?> {
            return arrayOfNulls(size)
        }
    }
}
