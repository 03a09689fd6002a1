/*
 * Holds an optional issue detail for a ticket-item widget and serialises it through a Parcel by
 * hand. The write and read sides use the same order (presence flag, issue fields, type, typeInt),
 * so either side changes only together with the other.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.IssueDetail
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaTicketItemWidgetConfig(
    var issueDetail: IssueDetail? = null,
    private val type: String = "hp_report_issues_ticket_item_widget",
    private val typeInt: Int = 91
) : HPWidgetConfig(), Parcelable {

    override fun asWidget(): HPWidgetConfig {
        return HPWelveLiaTicketItemWidgetConfig(
            issueDetail = issueDetail?.copy()
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        issueDetail?.let { detail ->
            parcel.writeInt(1)
            detail.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // type and typeInt are written even though they have defaults, so a non-default pair given
        // at construction survives the round trip. The reader's readString()!! relies on type
        // being a non-null String.
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWelveLiaTicketItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWelveLiaTicketItemWidgetConfig {
            // A 0 flag yields null. Otherwise IssueDetail.CREATOR reads back the fields that
            // detail.writeToParcel wrote, which leaves the parcel positioned at the type string.
            return HPWelveLiaTicketItemWidgetConfig(
                if (parcel.readInt() == 0) null else IssueDetail.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWelveLiaTicketItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
