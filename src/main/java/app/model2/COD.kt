/*
 * Holds a cash-on-delivery eligibility block that Gson fills from the keys in its SerializedName
 * annotations, and copies that block across a Parcel. writeToParcel and CREATOR.createFromParcel
 * share one field order: isEligible, maxCodLimit, heading, subHeading, tag, codMessage, cta. Any
 * new field must go in at the same spot on both sides.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class COD(
    @SerializedName("IsEligible")
    val isEligible: Boolean? = null,

    @SerializedName("MaxCodLimit")
    val maxCodLimit: Double? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("Tag")
    val tag: Tag? = null,

    @SerializedName("CodMessage")
    val codMessage: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable primitive goes out as a presence int and then the value. For example,
        // isEligible false writes 1 then 0, and null writes only 0. When the reader's first
        // readInt gives 0, it yields null without a second read.
        if (isEligible!=null) {
            dest?.writeInt(1)
            dest?.writeInt(if (isEligible!!) 1 else 0)
        }else{
            dest?.writeInt(0)
        }

        if (maxCodLimit!=null) {
            dest?.writeInt(1)
            dest?.writeDouble(maxCodLimit!!)
        }else{
            dest?.writeInt(0)
        }
        dest?.writeString(heading)
        dest?.writeString(subHeading)
        if (tag!=null) {
            dest?.writeInt(1)
            // The tag is written by its own writeToParcel, with no class name, so the reader must
            // rebuild it through Tag.CREATOR after this flag.
            tag?.writeToParcel(dest,0)
        }else{
            dest?.writeInt(0)
        }
        dest.writeString(codMessage)
        dest.writeParcelable(cta, flags)
    }
    override fun toString(): String {
        return "COD(isEligible=$isEligible, maxCODLimit=$maxCodLimit, heading=$heading, subHeading=$subHeading, tag=$tag)"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<COD?> = object : Parcelable.Creator<COD?> {
            override fun newArray(size: Int): Array<COD?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(`in`: Parcel): COD? {
                return COD(if (`in`.readInt()!=0) if (`in`.readInt() != 0) true else false else null ,
                    if(`in`.readInt()!=0) `in`.readDouble() else null,
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt()!=0) Tag.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readParcelable(CTA::class.java.classLoader)
                )
            }
        }
    }

}
