/*
 * Describes one sub-category (id, name, banners, search query, actions and a list of rails), which
 * Gson maps from JSON and Android passes between components as a Parcelable. writeToParcel writes
 * each nullable object or number as a 1/0 presence int followed by its payload, and writes strings
 * directly. createFromParcel reads the same sequence back as inline constructor arguments in that
 * same order, so changing the order on one side shifts every later field.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SubCategory(
    @SerializedName("Id")
    val id: Int?= null,
    @SerializedName("Name")
    val name: String? = null,
    @SerializedName("Banner")
    val banner: Banner? = null,
    @SerializedName("SavingsBanner")
    val savingsBanner: SyreTraOffer? = null,
    @SerializedName("SearchQuery")
    val searchQuery : String? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("BottomCTA")
    val bottomCta: CTA? = null,
    @SerializedName("Source")
    val source: String? = null,
    @SerializedName("Rails")
    val rails: List<RailMeta>? = null,
): Parcelable{
    override fun toString(): String {
        return "SubCategoryV2(id=$id, name=$name, banner=$banner, savingBanner=$savingsBanner, searchQuery=$searchQuery, action=$action, bottomCTA=$bottomCta, source=$source, rails=$rails)"
    }

    override fun describeContents(): Int {
       return 0
    }

    /**
     * id is a boxed Int?, so it needs a presence flag: an id of 7 writes 1, 7, while null writes 0
     * alone.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id != null) {
            dest.writeInt(1); dest.writeInt(id)
        } else dest.writeInt(0)
        dest.writeString(name)
        if (banner != null) {
            dest.writeInt(1); banner.writeToParcel(dest, 0)
        } else dest.writeInt(0)
        if (savingsBanner  != null) {
            dest.writeInt(1); savingsBanner.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        dest.writeString(searchQuery)

        if (action != null) {
            dest.writeInt(1); action.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        if (bottomCta != null) {
            dest.writeInt(1); bottomCta.writeToParcel(dest, 0)
        } else dest.writeInt(0)

        dest.writeString(source)

        // Rails are written as a flag, a size, then each item with no per-item flag, so entries
        // must be non-null. Two rails give 1, 2 and two RailMeta payloads. An empty list gives 1,
        // 0 and reads back as an empty list rather than null.
        if (rails != null) {
            dest.writeInt(1); dest.writeInt(rails.size)
            for (w in rails) w.writeToParcel(dest, 0)
        } else dest.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<SubCategory> {
        /**
         * Banner is read through parcelize's parcelableCreator, which resolves Banner's CREATOR,
         * the counterpart of the banner.writeToParcel call above.
         */
        override fun createFromParcel(parcel: Parcel): SubCategory {
            return SubCategory(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<Banner>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) SyreTraOffer.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) CTAAction.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) CTA.CREATOR.createFromParcel(parcel) else null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // The size read first presizes the list and sets how many RailMeta payloads
                    // are consumed.
                    val n = parcel.readInt(); ArrayList<RailMeta>(n).apply { repeat(n) { add(RailMeta.CREATOR.createFromParcel(parcel)) } }
                } else null,
            )
        }
        override fun newArray(size: Int): Array<SubCategory?> {
            return arrayOfNulls(size)
        }
    }


}
