/*
 * Pairs a CTAAction with an icon image string, parsed by Gson and carried as a Parcelable. The
 * action goes through writeParcelable, which also records its class name, so a null action is
 * written and read back as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class FABCategoryButton(

    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("IconImage")
    val iconImage:String?=null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(action, flags)
        parcel.writeString(iconImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<FABCategoryButton> {
            override fun createFromParcel(parcel: Parcel): FABCategoryButton {
                return FABCategoryButton(
                    parcel.readParcelable<CTAAction>(FABCategoryButton::class.java.classLoader),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<FABCategoryButton?> {
                return arrayOfNulls(size)
            }
        }
    }
}
