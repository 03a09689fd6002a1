/*
 * Pairs an action type string from the JSON key "ActionType" with optional popup data from
 * "ActionData", and makes the pair Parcelable with value equality. The string goes first, then a
 * 1/0 flag and, when the flag is set, the popup's own contents written by
 * OrderPopup.writeToParcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PopupModalAction(
    @SerializedName("ActionType") val actionType: String? = null,
    @SerializedName("ActionData") val actionData: OrderPopup? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(actionType)
        // The flag lets createFromParcel return null data without calling OrderPopup.CREATOR,
        // which would otherwise read bytes that were never written.
        if (actionData != null) {
            parcel.writeInt(1)
            actionData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PopupModalAction> {
        override fun createFromParcel(parcel: Parcel): PopupModalAction {
            return PopupModalAction(
                parcel.readString(),
                if (parcel.readInt() != 0) OrderPopup.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<PopupModalAction?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is PopupModalAction &&
                this.actionType == other.actionType &&
                this.actionData == other.actionData
    }

    override fun hashCode(): Int {
        var result = actionType?.hashCode() ?: 0
        // Combines both fields with multiplier 31, with a null field adding 0, so hashes match for
        // equal actions as long as OrderPopup's hashCode agrees with its equals.
        result = 31 * result + (actionData?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "PopupModalAction(actionType=$actionType, actionData=$actionData)"
    }
}
