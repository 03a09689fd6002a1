/*
 * Holds an optional call-to-action note and a nullable last-item flag for a summary-note widget,
 * and writes and restores them through a Parcel. writeToParcel and createFromParcel must keep the
 * same field order: note, flag, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpreportissuessummarynote

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPWelveLiaSummaryNoteWidgetConfig(
    val note: CTA? = null,
    val isLastItem: Boolean? = null,
    private val type: String = "hp_report_issues_summary_note_widget",
    private val typeInt: Int = 90
) : HPWidgetConfig(), Parcelable {

    override fun asWidget(): HPWidgetConfig {
        return HPWelveLiaSummaryNoteWidgetConfig(
            note = note?.copy(),
            isLastItem = isLastItem
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeParcelable records the note together with its class so that readParcelable can
        // rebuild it, or writes a null marker when note is null.
        parcel.writeParcelable(note, flags)
        // Presence flag first, then the value itself
        isLastItem?.let {
            parcel.writeInt(1)
            // For example, true writes 1 then 1 and false writes 1 then 0, while null writes a
            // single 0, so the reader knows whether a second int exists.
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HPWelveLiaSummaryNoteWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPWelveLiaSummaryNoteWidgetConfig {
            // The reader looks for the note's classes in this class's loader, then turns the flag
            // ints back into null, true or false before reading type and typeInt.
            return HPWelveLiaSummaryNoteWidgetConfig(
                parcel.readParcelable(HPWelveLiaSummaryNoteWidgetConfig::class.java.classLoader),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPWelveLiaSummaryNoteWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
