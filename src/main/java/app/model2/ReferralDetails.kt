/*
 * Holds referral data that Gson parses from snake_case keys: a code, a link, a validity flag, and
 * several message and header texts in plain and app variants. Through a Parcel it travels as two
 * strings, then the nullable validity Boolean as a presence flag plus value, then seven strings in
 * declaration order. createFromParcel reads in that same order. Inserting or moving a field
 * therefore means editing writeToParcel, createFromParcel and the constructor together.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralDetails(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("is_referral_code_valid")
    val isReferralCodeValid: Boolean? = null,

    @SerializedName("referral_message")
    val referralMessage: String? = null,
    @SerializedName("referral_message_app")
    val referralMessageApp: String? = null,
    @SerializedName("referral_profile_page_header")
    val referralProfilePageHeader: String? = null,
    @SerializedName("referral_profile_page_header_app")
    val referralProfilePageHeaderApp: String? = null,
    @SerializedName("referral_profile_page_sub_header")
    val referralProfilePageSubHeader: String? = null,
    @SerializedName("referral_profile_page_sub_header_app")
    val referralProfilePageSubHeaderApp: String? = null,
    @SerializedName("referral_share_message_app")
    val referralShareMessageApp: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(link)
        // The let block writes the presence 1 before writeInt receives its result, so the parcel
        // gets the flag and then the value. True becomes 1,1, false becomes 1,0, and null is a
        // single 0.
        parcel.writeInt(isReferralCodeValid?.let {
            parcel.writeInt(1)
            if (it) 1 else 0
        } ?: 0)
        // These strings need no flags of their own because Parcel's writeString and readString
        // already carry null.
        parcel.writeString(referralMessage)
        parcel.writeString(referralMessageApp)
        parcel.writeString(referralProfilePageHeader)
        parcel.writeString(referralProfilePageHeaderApp)
        parcel.writeString(referralProfilePageSubHeader)
        parcel.writeString(referralProfilePageSubHeaderApp)
        parcel.writeString(referralShareMessageApp)
    }

    override fun toString(): String {
        return "ReferralDetails(code=$code, link=$link, isReferralCodeValid=$isReferralCodeValid, referral_message=$referralMessage, message=$referralMessageApp, referral_profile_page_header=$referralProfilePageHeader, referral_profile_page_header_app=$referralProfilePageHeaderApp, referral_profile_page_sub_header=$referralProfilePageSubHeader, headerText=$referralProfilePageSubHeaderApp, shareMessage=$referralShareMessageApp)"
    }

    companion object CREATOR : Parcelable.Creator<ReferralDetails> {
        override fun createFromParcel(parcel: Parcel): ReferralDetails {
            // For the validity field, the reader takes a second int only after a non-zero flag. It
            // consumes one int for null and two otherwise, which keeps the string reads that
            // follow aligned.
            return ReferralDetails(
                code = parcel.readString(),
                link = parcel.readString(),
                isReferralCodeValid = if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                referralMessage = parcel.readString(),
                referralMessageApp = parcel.readString(),
                referralProfilePageHeader = parcel.readString(),
                referralProfilePageHeaderApp = parcel.readString(),
                referralProfilePageSubHeader = parcel.readString(),
                referralProfilePageSubHeaderApp = parcel.readString(),
                referralShareMessageApp = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<ReferralDetails?> {
            return arrayOfNulls(size)
        }
    }
}
