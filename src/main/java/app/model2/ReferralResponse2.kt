/*
 * Carries referral details under the JSON key "referralDetails", defaulting to null, and copies
 * them across a Parcel. The writer puts a 1 flag and then the details' own fields, or just 0.
 * createFromParcel reads the flag and calls ReferralDetails.CREATOR only on nonzero, so both sides
 * must keep this two-step layout.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralResponse2(
    @SerializedName("referralDetails")
    val referralDetails: ReferralDetails?=null
):Parcelable{
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(referralDetails!=null){
            dest?.writeInt(1)
            referralDetails?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralResponse(referralDetails=$referralDetails)"
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReferralResponse2?> = object : Parcelable.Creator<ReferralResponse2?> {
            override fun newArray(size: Int): Array<ReferralResponse2?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): ReferralResponse2? {
                return ReferralResponse2(if (`in`.readInt()!=0) ReferralDetails.CREATOR.createFromParcel(`in`) else null)
            }
        }
    }

}
