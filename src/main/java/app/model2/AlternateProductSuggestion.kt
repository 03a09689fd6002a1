/*
 * Carries an alternate-product suggestion, made of an optional ProductV2 and seven optional text
 * fields, which Gson fills from JSON by the serialized names and which Android can pass between
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel share one fixed layout: a
 * presence int and the product payload, then the seven strings in declaration order. Any field
 * added or moved must change both methods together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AlternateProductSuggestion(


        @SerializedName("Product")
        val product: ProductV2? = null,

        @SerializedName("ErrorNudge")
        val errorNudge: String? = null ,

        @SerializedName("ErrorMessage")
        val errorMessage: String? = null ,

        @SerializedName("IssueDescription")
        val issueDescription: String? = null ,

        @SerializedName("IssueHeading")
        val issueHeading: String? = null ,

        @SerializedName("ModalNudgeMessage")
        val modalNudgeMessage: String? = null ,

        @SerializedName("RailHeading")
        val railHeading: String? = null ,

        @SerializedName("SearchQuery")
        val searchQuery: String? = null


) : Parcelable{
    override fun toString(): String {
        return "AlternateProductSuggestion(product=$product, errorNudge=$errorNudge, errorMsg=$errorMessage, issueDescription=$issueDescription, issueHeading=$issueHeading, modalNudgeMessage=$modalNudgeMessage, railHeading=$railHeading, searchQuery=$searchQuery)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The product gets a 1/0 presence int because a nested object's payload cannot record null by
     * itself; the strings need no flag because writeString records null. For example, a null
     * product with all strings set writes 0 and then seven strings.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (product != null) {
            dest.writeInt(1); product.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        dest.writeString(errorNudge)
        dest.writeString(errorMessage)
        dest.writeString(issueDescription)
        dest.writeString(issueHeading)
        dest.writeString(modalNudgeMessage)
        dest.writeString(railHeading)
        dest.writeString(searchQuery)
    }

    /**
     * The companion is named CREATOR so the class exposes the static CREATOR field that the
     * Parcelable framework looks up. The reads below rely on Kotlin evaluating constructor
     * arguments left to right, which matches the write order.
     */
    companion object CREATOR : Parcelable.Creator<AlternateProductSuggestion> {
        override fun createFromParcel(parcel: Parcel): AlternateProductSuggestion {
            return AlternateProductSuggestion(
                if (parcel.readInt() != 0) ProductV2.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }
        override fun newArray(size: Int): Array<AlternateProductSuggestion?> {
            return arrayOfNulls(size)
        }
    }

}
