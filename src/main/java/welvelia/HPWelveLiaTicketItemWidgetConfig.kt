/*
 * Holds the issue detail that one ticket-item widget shows, and carries it across a Parcel
 * together with a string key and an integer type that default to this widget's values. The parcel
 * holds a presence flag, then the optional issue detail, then the key, then the type int.
 * createFromParcel must read these fields in the same order that writeToParcel writes them.
 */
package welvelia

import android.os.Parcel
import android.os.Parcelable
import app.model2.IssueDetail
import app.widgets.BaseConfig

data class HPWelveLiaTicketItemWidgetConfig constructor(var issueDetail: IssueDetail? = null,
                                                    private val type: String = "hp_report_issues_ticket_item_widget",
                                                    private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig {
        // Builds a new config from issueDetail?.copy(), where a null detail stays null, and the
        // same key and type. copyFrom(this) then brings over the state held by BaseConfig.
        return HPWelveLiaTicketItemWidgetConfig(issueDetail?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    companion object CREATOR : Parcelable.Creator<HPWelveLiaTicketItemWidgetConfig> {
        const val TYPE: Int = 91
        override fun createFromParcel(parcel: Parcel): HPWelveLiaTicketItemWidgetConfig {
            return HPWelveLiaTicketItemWidgetConfig(
                    if (parcel.readInt() != 0) IssueDetail.CREATOR.createFromParcel(parcel) else null,
                    parcel.readString()!!,
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<HPWelveLiaTicketItemWidgetConfig>(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading flag tells whether an issue detail follows
        issueDetail?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
