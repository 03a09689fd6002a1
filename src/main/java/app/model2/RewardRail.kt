/*
 * Describes a reward rail with images, headings, tiles, wallet label, call to action and bottom
 * metadata, and serializes it to and from an Android Parcel. Every constructor parameter is
 * required but nullable, so each field is written even when null. writeToParcel emits the nine
 * fields in declaration order, and createFromParcel reads them back in that same order. Inserting
 * or moving a field on one side only would shift every later read.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RewardRail(
    @SerializedName("Image")
    val imageURL: String?,
    @SerializedName("Heading")
    val heading: String?,
    @SerializedName("SubHeading")
    val subHeading: String?,
    @SerializedName("Tiles")
    val tiles: List<Tile>?,
    @SerializedName("WalletInfo")
    val wallet: Label?,
    @SerializedName("CTA")
    val cta: CallToAction?,
    @SerializedName("BottomBgImage")
    val bottomBgImageUrl: String?,
    @SerializedName("TopBgImage")
    val topBgImageUrl: String?,
    @SerializedName("BottomMeta")
    val bottomMeta: BottomMeta?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Strings use writeString's own null marker, so they need no presence flag.
        parcel.writeString(imageURL)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // Tiles are written as a flag, a count, then each tile; for three tiles the stream holds
        // 1, 3 and the three tiles, while null holds just 0.
        if (tiles != null) {
            parcel.writeInt(1)
            parcel.writeInt(tiles.size)
            for (i in tiles) {
                i.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Each nested object below gets an int flag, either 1 followed by its own parcel data or 0
        // alone, matched by the run blocks in createFromParcel.
        if (wallet != null) {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (cta != null) {
            parcel.writeInt(1)
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The two background URLs sit between the call to action and the bottom metadata, and the
        // reader takes them at the same point.
        parcel.writeString(bottomBgImageUrl)
        parcel.writeString(topBgImageUrl)
        if (bottomMeta != null) {
            parcel.writeInt(1)
            bottomMeta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<RewardRail> {
        override fun createFromParcel(parcel: Parcel): RewardRail {
            val imageUrl: String? = parcel.readString()
            val heading: String? = parcel.readString()
            val subHeading: String? = parcel.readString()
            var list: List<Tile>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val arrayList = ArrayList<Tile>(size)
                for (i in 0 until size) {
                    arrayList.add(Tile.createFromParcel(parcel))
                }
                list = arrayList
            }
            val wallet: Label? = run {
                if (parcel.readInt() != 0) {
                    Label.createFromParcel(parcel)
                } else {
                    null
                }
            }

            val cta: CallToAction? = run {
                if (parcel.readInt() != 0) {
                    CallToAction.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }
            }

            val bottomBgImageUrl: String? = parcel.readString()
            val topBgImageUrl: String? = parcel.readString()
            val bottomMeta: BottomMeta? = run {
                if (parcel.readInt() != 0) {
                    BottomMeta.createFromParcel(parcel)
                } else {
                    null
                }
            }

            return RewardRail(imageUrl, heading, subHeading, list, wallet, cta, bottomBgImageUrl, topBgImageUrl, bottomMeta)
        }

        override fun newArray(size: Int): Array<RewardRail?> {
            return arrayOfNulls(size)
        }
    }


}
