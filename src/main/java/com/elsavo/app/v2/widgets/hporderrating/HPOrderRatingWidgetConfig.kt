/*
 * Holds the state of the order rating widget: an order detail, the rating options and the rating
 * the user picked. selectedRating is mutable so a choice can be recorded on the same object.
 * ratingViewInfos maps the options to HPRatingView view models, and asWidget builds an independent
 * copy. writeToParcel and CREATOR must share one field order.
 */
package com.elsavo.app.v2.widgets.hporderrating

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.OrderDetail
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderRatingWidgetConfig(
    val orderDetail: com.elsavo.app.hpuikit.models.OrderDetail? = null,
    var selectedRating: Int? = null,
    val orderRatings: List<com.elsavo.app.v2.beans.RatingMeta>?,
    val type: String = "hp_order_rating_item_widget",
    val typeInt: Int = 32
) : HPWidgetConfig() {

    /**
     * Rebuilt on every read, and a null orderRatings gives an empty list. Each entry needs both
     * rating and ratingString set, because !! throws on null.
     */
    val ratingViewInfos: List<HPRatingView.HPRatingViewInfo>
        get() = mutableListOf<HPRatingView.HPRatingViewInfo>().apply {
            orderRatings?.forEach {
                add(HPRatingView.HPRatingViewInfo(it.rating!!, it.ratingString!!))
            }
        }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    // The order detail is deep-copied through a JSON round trip; type and typeInt fall back to their defaults
    override fun asWidget(): HPWidgetConfig = HPOrderRatingWidgetConfig(
        orderDetail = orderDetail?.run {
            // Any failure while serialising or parsing the order detail leaves the copy's
            // orderDetail null instead of propagating the exception.
            try {
                val gson = GsonProvider.instance.create()
                val json = gson.toJson(this)
                return@run gson.fromJson(json, OrderDetail::class.java)
            } catch (e: java.lang.Exception) {
                null
            }
        },
        selectedRating = selectedRating,
        orderRatings = orderRatings?.map { it.copy() }
    ).apply { this@apply.copyFrom(this@HPOrderRatingWidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(orderDetail, flags)

        // A nullable int is written with a 0/1 presence flag: null writes just 0, while a rating
        // of 4 writes 1 then 4.
        if (selectedRating == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(selectedRating!!)
        }

        // The list is written as flag, count, then each item inline, so two ratings give 1, 2,
        // item, item.
        if (orderRatings == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(orderRatings.size)
            orderRatings.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderRatingWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderRatingWidgetConfig {
            return HPOrderRatingWidgetConfig(
                parcel.readParcelable<com.elsavo.app.hpuikit.models.OrderDetail?>(
                    HPOrderRatingWidgetConfig::class.java.classLoader
                ),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else {
                    // MutableList runs the initializer once per counted entry, reading each
                    // RatingMeta inline in the order it was written.
                    MutableList(parcel.readInt()) {
                        com.elsavo.app.v2.beans.RatingMeta.CREATOR.createFromParcel(
                            parcel
                        )
                    }
                },
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderRatingWidgetConfig?> = arrayOfNulls(size)
    }
}
