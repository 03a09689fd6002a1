/*
 * Holds an optional CTA note and an optional last-item flag for one summary-note row, with the key
 * and type that identify it. asConfig builds a new instance around note.copy() and then calls
 * copyFrom(this) on it. equals and hashCode cover all four fields. writeToParcel and CREATOR's
 * createFromParcel share one field order, which both must keep.
 */
package app.widget.welvelia

import android.os.Parcel
import android.os.Parcelable
import app.model2.CTA
import app.widgets.BaseConfig

class WelveLiaSummaryNoteWidgetConfig(
    val note: CTA? = null,
    val isLastItem: Boolean? = null,
    private val key: String = "hp_report_issues_summary_note_widget",
    private val type: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = key
    override fun getType(): Int = type


    override fun asConfig(): BaseConfig {
        return WelveLiaSummaryNoteWidgetConfig(note?.copy(), isLastItem, key, type).also {
            it.copyFrom(this)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as WelveLiaSummaryNoteWidgetConfig

        if (note != other.note) return false
        if (isLastItem != other.isLastItem) return false
        if (key != other.key) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = note?.hashCode() ?: 0
        result = 31 * result + (isLastItem?.hashCode() ?: 0)
        result = 31 * result + key.hashCode()
        result = 31 * result + type
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (this.note != null) {
            dest.writeInt(1)
            this.note.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        // The nullable Boolean takes a presence flag and then 1 or 0 for the value: true writes
        // 1,1, false writes 1,0 and null writes a single 0.
        if (this.isLastItem != null) {
            dest.writeInt(1)
            dest.writeInt(if (isLastItem) 1 else 0)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(this.key)
        dest.writeInt(this.type)
    }

    override fun toString(): String {
        return "HPWelveLiaSummaryNoteWidgetConfig(note=$note, isLastItem=$isLastItem, type=$key, typeInt=$type)"
    }

    companion object {
        const val TYPE: Int = 90
        @JvmField
        val CREATOR: Parcelable.Creator<WelveLiaSummaryNoteWidgetConfig> = object : Parcelable.Creator<WelveLiaSummaryNoteWidgetConfig> {
            override fun createFromParcel(source: Parcel): WelveLiaSummaryNoteWidgetConfig? {
                var note: CTA? = null
                if (source.readInt() != 0) {
                    note = CTA.CREATOR.createFromParcel(source)
                }

                var isLastItem: Boolean? = null
                // The value int is read only after a nonzero flag, so a null written as a single 0
                // leaves the key string next in the parcel.
                if (source.readInt() != 0) {
                    isLastItem = source.readInt() != 0
                }

                // key is read before type, as they were written; key came from a non-null String,
                // so the !! holds for parcels made by writeToParcel.
                return WelveLiaSummaryNoteWidgetConfig(
                    note = note,
                    isLastItem = isLastItem,
                    key = source.readString()!!,
                    type = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<WelveLiaSummaryNoteWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
