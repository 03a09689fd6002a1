/*
 * Groups three optional page sections (how it works, referral, and what you can buy) parsed from
 * JSON by Gson, and moves them through a Parcel. Each section is written as a presence flag and,
 * when present, its own parcel data. The private Parcel constructor reads the three back in the
 * same order. equals and hashCode compare all three sections.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class Sections(
    @SerializedName("how_it_works_section") val howItWorksSection: HowItWorksSection?,
    @SerializedName("referral_section") val referralSection: ReferralSection?,
    @SerializedName("what_can_you_buy_section") val whatCanYouBuySection: WhatCanYouBuySection?
) : Parcelable {
    /**
     * Each flag is read before its section. A 0 yields null and leaves the next int to be read as
     * the following section's flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt().run { if (this != 0) HowItWorksSection.createFromParcel(parcel) else null },
        parcel.readInt().run { if (this != 0) ReferralSection.createFromParcel(parcel) else null },
        parcel.readInt().run { if (this != 0) WhatCanYouBuySection.CREATOR.createFromParcel(parcel) else null },
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Sections) return false

        if (howItWorksSection != other.howItWorksSection) return false
        if (referralSection != other.referralSection) return false
        if (whatCanYouBuySection != other.whatCanYouBuySection) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: with section hashes 3, absent and 7, the result is 3, then 93, then 2890.
        var result = howItWorksSection?.hashCode() ?: 0
        result = 31 * result + (referralSection?.hashCode() ?: 0)
        result = 31 * result + (whatCanYouBuySection?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Sections(" +
                "howItWorksSection=$howItWorksSection, " +
                "referralSection=$referralSection, " +
                "whatCanYouBuySection=$whatCanYouBuySection" +
                ")"
    }

    /**
     * Example: when only referralSection is set, this writes 0, then 1 and that section's data,
     * then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (howItWorksSection != null) {
            parcel.writeInt(1)
            howItWorksSection.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (referralSection != null) {
            parcel.writeInt(1)
            referralSection.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (whatCanYouBuySection != null) {
            parcel.writeInt(1)
            whatCanYouBuySection.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<Sections> {
        override fun createFromParcel(parcel: Parcel): Sections {
            return Sections(parcel)
        }

        override fun newArray(size: Int): Array<Sections?> {
            return arrayOfNulls(size)
        }
    }
}
