/*
 * Carries an alternate product suggestion parsed from JSON and moves it through a Parcel. It holds
 * an optional ProductV2, several message and heading strings, a search query, a popup action and a
 * flag. writeToParcel lays the fields out in a fixed order, and Creator.createFromParcel reads
 * them back in that same order, so adding or reordering a field means changing both together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class AlternateProductSuggestion(
        @SerializedName("Product") val product: ProductV2 ?= null,
        @SerializedName("ErrorNudge")val errorNudge : String ?= null,
        @SerializedName("ErrorMessage") val errorMsg : String ?= null,
        @SerializedName("IssueDescription") val issueDescription : String ?= null,
        @SerializedName("IssueHeading") val issueHeading : String ?= null,
        @SerializedName("ModalNudgeMessage") val modalNudgeMessage : String ?= null,
        @SerializedName("RailHeading") val railHeading : String ?= null,
        @SerializedName("SearchQuery") val searchQuery : String ?= null,
        @SerializedName("PopupAction") val popupAction : CTAAction ?= null,
        @SerializedName("IsEnabledForOpenPdpPage") val isEnabledForOpenPdpPage : Boolean ?= null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The product is written inline without a class name, so a leading 0 or 1 marker tells the
        // reader whether ProductV2.CREATOR should run at all.
        if (product == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            product.writeToParcel(dest, flags)
        }
        dest.writeString(errorNudge)
        dest.writeString(errorMsg)
        dest.writeString(issueDescription)
        dest.writeString(issueHeading)
        dest.writeString(modalNudgeMessage)
        dest.writeString(railHeading)
        dest.writeString(searchQuery)
        dest.writeParcelable(popupAction, flags)
        // A nullable Boolean takes two ints, a presence marker and then the value: null writes 0,
        // false writes 1 then 0, and true writes 1 then 1.
        if (isEnabledForOpenPdpPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isEnabledForOpenPdpPage) 1 else 0)
        }
    }

    class Creator : Parcelable.Creator<AlternateProductSuggestion> {
        /**
         * The final expression turns the value int back into a Boolean only when the marker before
         * it is nonzero.
         */
        override fun createFromParcel(parcel: Parcel) = AlternateProductSuggestion(
                if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
                parcel.readString() ,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(AlternateProductSuggestion::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )
        override fun newArray(size: Int) = arrayOfNulls<AlternateProductSuggestion?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AlternateProductSuggestion> = AlternateProductSuggestion.Creator()
    }

}
