/*
 * Holds an icon, an action and an info popup text parsed from the JSON keys Icon, Action and
 * InfoPopup, and carries them across a Parcel. writeToParcel and Creator.createFromParcel must
 * handle the three fields in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.IconData

data class AiCamera(
    @SerializedName("Icon")
    val icon: IconData ?= null,
    @SerializedName("Action")
    val action: CTAAction ?= null,
    @SerializedName("InfoPopup")
    val infoPopupMessage: String ?= null
) : Parcelable {


    override fun describeContents(): Int = 0

    /**
     * The icon goes through Java serialization while the action is written as a nested Parcelable;
     * a null in either is read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(icon)
        dest.writeParcelable(action, flags)
        dest.writeString(infoPopupMessage)
    }

    class Creator : Parcelable.Creator<AiCamera> {
        override fun createFromParcel(parcel: Parcel) = AiCamera(
                parcel.readSerializable() as IconData?,
                parcel.readParcelable(AiCamera::class.java.classLoader),
                parcel.readString()
        )
        override fun newArray(size: Int) = arrayOfNulls<AiCamera?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AiCamera> = AiCamera.Creator()
    }

}
