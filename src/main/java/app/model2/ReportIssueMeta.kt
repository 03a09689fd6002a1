/*
 * Describes report-issue settings: a refund policy URL, a maximum media count, rules, a list of
 * reasons and non-eligible details, mapped from JSON by Gson. It is passed as a Parcelable; the
 * constructor reads the five fields in the same order writeToParcel writes them, each nullable
 * non-string one behind a 1/0 presence flag. Nested Rules, Reason and NonEligibleMeta values write
 * their own fields inline and are rebuilt through their creators, so their parcel formats must
 * also stay consistent.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReportIssueMeta(
    @SerializedName("RefundPolicyUrl")
    val refundPolicyUrl: String?,
    @SerializedName("MaxMediaCount")
    val maxMediaCount: Int?,
    @SerializedName("Rules")
    val rules: Rules?,
    @SerializedName("Reasons")
    val reasons: List<Reason>?,
    @SerializedName("NonEligibleMeta")
    val nonEligibleMeta: NonEligibleMeta?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let {
            if (it == 0) null else Rules.CREATOR.createFromParcel(
                parcel
            )
        },
        parcel.readInt().let { if (it == 0) null else {
            val list = mutableListOf<Reason>()
            // The count follows the flag; a count of 0 leaves the list empty but non-null, and
            // each Reason is read in sequence until the count is used up.
            parcel.readInt().also { size ->
                var remaining = size
                while (remaining != 0) {
                    list.add(Reason.CREATOR.createFromParcel(parcel))
                    remaining--
                }
            }
            list
        } },
        parcel.readInt().let {
            if (it == 0) null else NonEligibleMeta.CREATOR.createFromParcel(
                parcel
            )
        },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(refundPolicyUrl)
        maxMediaCount?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: run {
            parcel.writeInt(0)
        }
        rules?.let {
            parcel.writeInt(1)
            // Inside the let, rules is smart-cast to non-null because it is a val, so writing it
            // directly is the same as using it.
            rules.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        reasons?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            it.forEach { reason ->
                reason.writeToParcel(parcel, 0)
            }
        } ?: run{
            parcel.writeInt(0)
        }
        nonEligibleMeta?.let {
            parcel.writeInt(1)
            nonEligibleMeta.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReportIssueMeta(refundPolicyUrl=$refundPolicyUrl, maxMediaCount=$maxMediaCount, rules=$rules, reasonList=$reasons, nonEligibleMeta=$nonEligibleMeta)"
    }

    companion object CREATOR : Parcelable.Creator<ReportIssueMeta> {
        override fun createFromParcel(parcel: Parcel): ReportIssueMeta {
            return ReportIssueMeta(parcel)
        }

        override fun newArray(size: Int): Array<ReportIssueMeta?> {
            return arrayOfNulls(size)
        }
    }

}
