/*
 * Describes a rating widget's configuration in the same shape as its type-2 counterpart, but holds
 * HpRatingType1Data and defaults to its own key and view type. getUniqueKey and getViewType return
 * the constructor's type and typeInt unchanged. The parcel layout is a presence int, the optional
 * rating data, the type string and then the type int, and the writer and CREATOR have to agree on
 * that order.
 */
package com.elsavo.app.v2.widgets.hpratingstar

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HpRatingType1Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpRatingStarWidgetConfig(
  private var ratingData: HpRatingType1Data? = null,
  private val type: String = "hp_rating_1_widget",
  private val typeInt: Int = 164,
) : HPWidgetConfig() {
  override fun getUniqueKey(): String =
      type

  override fun getViewType(): Int =
      typeInt

  fun getRatingData(): HpRatingType1Data? =
          ratingData

  // The rating data is deep-copied through a JSON round trip; a failed copy yields null.
  override fun asWidget(): HPWidgetConfig =
          HpRatingStarWidgetConfig(
                  ratingData =
                  ratingData?.let {
                    try {
                      val gson: Gson = GsonProvider.getGson()
                      gson.fromJson(gson.toJson(it), HpRatingType1Data::class.java)
                    } catch (e: Exception) {
                      null
                    }
                  }
          ).apply {
            // Base-class state comes from the original, and this runs only after the JSON-copied
            // rating data has been passed to the constructor.
            copyFrom(this@HpRatingStarWidgetConfig)
          }

  override fun describeContents(): Int =
      0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // A flag of 1 is followed by the data's own parcel form. A null value writes only 0, so the
      // reader must check the flag before reading any more.
      ratingData?.let {
        writeInt(1)
        it.writeToParcel(this, flags)
      } ?: run {
        writeInt(0)
      }

      writeString(type)
      writeInt(typeInt)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HpRatingStarWidgetConfig) return false
    if (ratingData != other.ratingData) return false
    if (type != other.type) return false
    if (typeInt != other.typeInt) return false
    return true
  }

  override fun hashCode(): Int {
    // A null ratingData contributes 0. For a default instance with no data the result is 31 *
    // type.hashCode() + typeInt, which covers the same fields that equals compares.
    var result = ratingData?.hashCode() ?: 0
    result = 31 * result + type.hashCode()
    result = 31 * result + typeInt
    return result
  }

  override fun toString(): String =
      "HpRatingStarWidgetConfig(" +
              "ratingData=$ratingData, " +
              "type=$type, " +
              "typeInt=$typeInt" +
              ")"

  companion object CREATOR : Parcelable.Creator<HpRatingStarWidgetConfig> {
    override fun createFromParcel(parcel: Parcel): HpRatingStarWidgetConfig {
      return with(parcel) {
        val ratingData =
          when (readInt()) {
            // Only 0 means null, and any other flag value makes the reader parse HpRatingType1Data
            // next.
            0 -> null

            else ->
              HpRatingType1Data.CREATOR
                  .createFromParcel(this)
          }
        // Parcels from writeToParcel always hold a non-null type here. Any other parcel with a
        // null string at this point throws NullPointerException.
        val type = readString()!!
        val typeInt = readInt()
        HpRatingStarWidgetConfig(
                ratingData = ratingData,
                type = type,
                typeInt = typeInt
        )
      }
    }

    override fun newArray(size: Int): Array<HpRatingStarWidgetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
