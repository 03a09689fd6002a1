/*
 * Wraps a nullable GetStatusResponse under the JSON key "response" and makes it Parcelable. The
 * response is written as an int presence flag followed by the response's own writeToParcel output.
 * The constructor reads it back through GetStatusResponse.CREATOR only when the flag is non-zero.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetStatusPOJO(

        @SerializedName("response")
        var response: GetStatusResponse? = null
): Parcelable {
        constructor(parcel: Parcel) : this(parcel.readInt().takeIf { it != 0 }?.let {
                GetStatusResponse.CREATOR.createFromParcel(parcel)
        }) {
        }

        /**
         * Replaces the data class's generated toString and labels the field statusResponse instead
         * of response.
         */
        override fun toString(): String {
                return "GetStatusPOJO(statusResponse=$response)"
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                if (response == null)
                        parcel.writeInt(0)
                else {
                        parcel.writeInt(1)
                        // response is a var, so Kotlin cannot smart-cast it after the null check,
                        // and the !! is needed to call writeToParcel.
                        response!!.writeToParcel(parcel, flags)
                }
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Because the companion object itself is named CREATOR and implements Parcelable.Creator,
         * it becomes the static CREATOR field that Android looks for on a Parcelable class.
         */
        companion object CREATOR : Parcelable.Creator<GetStatusPOJO> {
                override fun createFromParcel(parcel: Parcel): GetStatusPOJO {
                        return GetStatusPOJO(parcel)
                }

                override fun newArray(size: Int): Array<GetStatusPOJO?> {
                        return arrayOfNulls(size)
                }
        }

}
