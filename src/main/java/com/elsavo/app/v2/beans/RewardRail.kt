/*
 * Holds the data for a rail that Gson parses: images, headings, tiles, a wallet label, two CTA
 * values and bottom metadata. The private constructor and writeToParcel form one serial format in
 * which the eleven fields appear in declaration order, so adding, removing or reordering a field
 * must change both in step. Plain strings use writeString and readString. Tile, Label and
 * BottomMeta get a 0/1 presence flag before their own parcel code, and the two CTA fields go
 * through writeParcelable and readParcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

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
    val cta: CTA?,

    @SerializedName("BottomBgImage")
    val bottomBgImageUrl: String?,

    @SerializedName("TopBgImage")
    val topBgImageUrl: String?,

    @SerializedName("BannerImage")
    val bannerImage: String?,

    @SerializedName("BannerImageCTA")
    val bannerImageCTA: CTA?,

    @SerializedName("BottomMeta")
    val bottomMeta: BottomMeta?,
) : Parcelable {
    /**
     * Each argument reads in the same order writeToParcel writes. Kotlin evaluates constructor
     * arguments left to right, and that is what keeps the reads in sequence.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else mutableListOf<Tile>().apply {
            repeat(parcel.readInt()) {
                add(Tile.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else Label.CREATOR.createFromParcel(parcel),
        parcel.readParcelable(RewardRail::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(RewardRail::class.java.classLoader),
        if (parcel.readInt() == 0) null else BottomMeta.CREATOR.createFromParcel(parcel),
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(imageURL)
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        // The flag 1 and the size come before the items, so two tiles write 1, 2, tile, tile. An
        // empty list reads back as empty rather than null.
        if (tiles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(tiles.size)
            tiles.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (wallet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            wallet.writeToParcel(parcel, flags)
        }

        // writeParcelable stores the CTA's class name along with its contents, unlike the flagged
        // fields, which write only their data.
        parcel.writeParcelable(cta, flags)

        parcel.writeString(bottomBgImageUrl)
        parcel.writeString(topBgImageUrl)
        parcel.writeString(bannerImage)
        parcel.writeParcelable(bannerImageCTA, flags)
        if (bottomMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomMeta.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RewardRail> {
        override fun createFromParcel(parcel: Parcel): RewardRail {
            return RewardRail(parcel)
        }

        override fun newArray(size: Int): Array<RewardRail?> {
            return arrayOfNulls(size)
        }
    }
}
