/*
 * Holds the data for one order-rating card and carries it between processes as a Parcelable.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order. Each nullable Int and
 * each list is preceded by a 1/0 presence flag, and each list also by its size. asConfig builds a
 * copy that OrderRatingWidget passes to the owner when a rating is tapped. getKey and getType
 * expose the type string and number, which default to "hp_order_rating_item_widget" and TYPE.
 */
package orderrating

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPRatingView
import app.model2.RatingMeta
import app.model2.copyList

/**
 * selectedRating is the only var; OrderRatingWidget sets it on a copy when a rating is tapped.
 */
data class OrderRatingWidgetConfig(
    val headerText: String? = null,
    val orderId: Int? = null,
    val orderedTime: String? = null,
    val deliveryTime: String? = null,
    val imageList: ArrayList<String>?,
    val imageString: String? = null,
    val ratingHeaderText: String? = null,
    var selectedRating: Int? = null,
    private val orderRatings: List<RatingMeta>?,
    private val type: String = "hp_order_rating_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {

    /**
     * Rebuilt on every read. A null orderRatings gives an empty list, and a RatingMeta with a null
     * rating or ratingString throws NullPointerException.
     */
    val ratingItems :List<HPRatingView.HPRatingViewInfo>
        get() = orderRatings?.map { HPRatingView.HPRatingViewInfo(rating = it.rating!!, ratingText = it.ratingString!!) }.orEmpty()

    // The copy gets this config's type and typeInt
    override fun asConfig(): BaseConfig {
        // Strings go through copyString, the image list through copyImageList and ratings through
        // copyList; the new object is then passed this instance through copyFrom.
        return OrderRatingWidgetConfig(
            headerText = headerText.copyString(),
            orderId = orderId,
            orderedTime = orderedTime.copyString(),
            deliveryTime = deliveryTime.copyString(),
            imageList = imageList?.copyImageList(),
            imageString = imageString.copyString(),
            ratingHeaderText = ratingHeaderText.copyString(),
            selectedRating = selectedRating,
            orderRatings = orderRatings?.copyList(),
            type = type,
            typeInt = typeInt
        ).apply { copyFrom(this@OrderRatingWidgetConfig) }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "HPOrderRatingWidgetConfig(headerText=$headerText, orderId=$orderId, orderedTime=$orderedTime, deliveryTime=$deliveryTime, imageList=$imageList, imageString=$imageString, ratingHeaderText=$ratingHeaderText, selectedRating=$selectedRating, orderRatings=$orderRatings, type=$type, typeInt=$typeInt)"
    }

    companion object {
        /**
         * Default typeInt, which getType returns unless the constructor is given another value.
         */
        const val TYPE: Int = 32
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderRatingWidgetConfig> {
            override fun newArray(size: Int): Array<OrderRatingWidgetConfig?> {
                return arrayOfNulls(size)
            }

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): OrderRatingWidgetConfig {
                return OrderRatingWidgetConfig(
                        headerText = parcel.readString(),
                        orderId = if (parcel.readInt() == 0) null else parcel.readInt(),
                        orderedTime = parcel.readString(),
                        deliveryTime = parcel.readString(),
                        imageList = if (parcel.readInt() == 0) null else arrayListOf<String?>().apply {
                            repeat(parcel.readInt()) {
                                add(
                                    parcel.readString()
                                )
                            }
                        } as ArrayList<String>,
                        imageString = parcel.readString(),
                        ratingHeaderText = parcel.readString(),
                        selectedRating = if (parcel.readInt() == 0) null else parcel.readInt(),
                    orderRatings = if (parcel.readInt() == 0) null else arrayListOf<RatingMeta>().apply {
                        repeat(parcel.readInt()) {
                            add(RatingMeta.CREATOR.createFromParcel(parcel))
                        }
                    },
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                )
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel field for field; adding or moving one write
     * shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(headerText)
            if (orderId != null) {
                writeInt(1)
                writeInt(orderId)
            } else {
                writeInt(0)
            }
            writeString(orderedTime)
            writeString(deliveryTime)
            if (imageList != null) {
                writeInt(1)
                writeInt(imageList.size)
                imageList.forEach { writeString(it) }
            } else {
                writeInt(0)
            }
            writeString(imageString)
            writeString(ratingHeaderText)
            // Copied to a local because selectedRating is a var and cannot be smart-cast inside
            // the null check.
            val rating = selectedRating
            if (rating != null) {
                writeInt(1)
                writeInt(rating)
            } else {
                writeInt(0)
            }
            if (orderRatings != null) {
                writeInt(1)
                writeInt(orderRatings.size)
                orderRatings.forEach { it.writeToParcel(this, 0) }
            } else {
                writeInt(0)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    /**
     * Member extension, so it can only be called inside this class. Each element goes through
     * copyString, and !! throws if that returns null.
     */
    fun ArrayList<String>.copyImageList(): ArrayList<String> {
        return map { it.copyString()!! }.toCollection(arrayListOf())
    }
}
