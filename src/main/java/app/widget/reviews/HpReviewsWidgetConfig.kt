/*
 * Holds the header text and review items for HpReviewsWidget and carries them across a Parcel.
 * writeToParcel and createFromParcel must handle fields in the same order: header, a presence flag
 * for the list, then its size and items, then type and typeInt. asConfig returns a copy with a
 * copied list, plus the base state brought over by copyFrom.
 */
package app.widget.reviews

import android.os.Parcel
import android.os.Parcelable
import app.elsavo.utilities.copyList
import app.widgets.BaseConfig

class HpReviewsWidgetConfig(
    val headerText: String? = null,
    val reviewList: List<BaseConfig>? = null,
    private val type: String = "hp_reviews_widget",
    private val typeInt: Int = TYPE) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig =
        HpReviewsWidgetConfig(headerText, reviewList?.copyList(), type, typeInt).also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    /**
     * Equality and hashCode use only these four fields, so base state carried by copyFrom does not
     * affect them.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpReviewsWidgetConfig) return false
        if (headerText != other.headerText) return false
        if (reviewList != other.reviewList) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = headerText?.hashCode() ?: 0
        result = 31 * result + (reviewList?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPReviewsWidgetConfig(headerText=$headerText, reviewList=$reviewList, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        // The 1/0 flag keeps null apart from an empty list: a null list writes just 0, while two
        // items write 1, then 2, then both items.
        if (reviewList != null) {
            parcel.writeInt(1)
            parcel.writeInt(reviewList.size)
            reviewList.forEach { parcel.writeParcelable(it, flags) }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpReviewsWidgetConfig> {
        const val TYPE: Int = 10

        override fun createFromParcel(parcel: Parcel): HpReviewsWidgetConfig =
            HpReviewsWidgetConfig(
                headerText = parcel.readString(),
                reviewList = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<BaseConfig>(size).apply {
                        repeat(size) {
                            // Each item is read back with this class's class loader; a null item
                            // throws here because of the non-null assertion.
                            add(parcel.readParcelable(HpReviewsWidgetConfig::class.java.classLoader)!!)
                        }
                    }
                } else null,
                type = parcel.readString()!!,
                typeInt = parcel.readInt())

        override fun newArray(size: Int): Array<HpReviewsWidgetConfig?> = arrayOfNulls(size)
    }
}
