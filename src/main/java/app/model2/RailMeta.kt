/*
 * Describes a rail's display and source data: strings and nested objects that Gson fills from the
 * JSON keys shown, with exigencyBanner taking its value from the BannerData key. writeToParcel
 * lays out eight strings and five nullable objects in declaration order, and each object is
 * preceded by a 1 or 0 flag. createFromParcel rebuilds the instance by reading in exactly that
 * order, so the two methods must change together.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RailMeta(
    @SerializedName("RailType")
    val railType: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("SeeAllCTA")
    val seeAllCTA: CallToAction? = null,

    @SerializedName("Endpoint")
    val endPoint: String? = null,

    @SerializedName("Source")
    val source: String? = null,

    @SerializedName("ReferenceId")
    val referenceId: String? = null,

    @SerializedName("ReferenceType")
    val referenceType: String? = null,

    @SerializedName("DynamicBannerData")
    val dynamicBannerData: DynamicBannerData? = null,

    @SerializedName("HomeBannerData")
    val homeBannerData: HomeBannerResponse? = null,

    @SerializedName("BannerData")
    val exigencyBanner: Banner? = null,

    @SerializedName("MultilineSupport")
    val multilineSupport: MultilineSupport? = null

) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(railType)
        parcel.writeString(iconPath)
        parcel.writeString(heading)
        parcel.writeString(description)
        // seeAllCTA sits between description and endPoint in the stream, so its flag is the fifth
        // item read.
        if (seeAllCTA != null) {
            parcel.writeInt(1);
            seeAllCTA.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeString(endPoint)
        parcel.writeString(source)
        parcel.writeString(referenceId)
        parcel.writeString(referenceType)
        // The last four objects follow all the strings, and a null one costs only its 0 flag; for
        // example, a null dynamicBannerData with a present homeBannerData writes 0, then 1, then
        // the banner's own fields.
        if (dynamicBannerData != null) {
            parcel.writeInt(1);
            dynamicBannerData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (homeBannerData != null) {
            parcel.writeInt(1);
            homeBannerData.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (exigencyBanner != null) {
            parcel.writeInt(1);
            exigencyBanner.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        if (multilineSupport != null) {
            parcel.writeInt(1);
            multilineSupport.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0)
        }

    }

    companion object CREATOR : Parcelable.Creator<RailMeta> {
        override fun createFromParcel(parcel: Parcel): RailMeta {
            // Arguments are evaluated left to right, which matches the write order;
            // DynamicBannerData and Banner are read through parcelableCreator, while the others
            // use their CREATOR companions.
            return RailMeta(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), if (parcel.readInt() != 0) parcelableCreator<DynamicBannerData>().createFromParcel(parcel) else null, if (parcel.readInt() != 0) HomeBannerResponse.CREATOR.createFromParcel(parcel) else null, if (parcel.readInt() != 0) parcelableCreator<Banner>().createFromParcel(parcel) else null, if (parcel.readInt() != 0) MultilineSupport.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<RailMeta?> {
            return arrayOfNulls(size)
        }
    }
}
