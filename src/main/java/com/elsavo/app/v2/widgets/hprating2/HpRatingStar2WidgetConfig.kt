/*
 * Holds a rating widget's configuration and moves it through Android parcels and copies. The
 * unique key and view type are the string and int given at construction, so instances built with
 * the defaults share one key and view type. writeToParcel and CREATOR.createFromParcel must keep
 * the same order: a presence flag, the rating data, the type string and then the type int.
 */
package com.elsavo.app.v2.widgets.hprating2

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HpRatingType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpRatingStar2WidgetConfig(
  private var ratingData: HpRatingType2Data? = null,
  private val type: String = "hp_rating_2_widget",
  private val typeInt: Int = 205,
) : HPWidgetConfig() {
  override fun getUniqueKey(): String =
      type

  override fun getViewType(): Int =
      typeInt

  fun getRatingData(): HpRatingType2Data? =
          ratingData

  // The rating data is deep-copied through a JSON round trip; a failed copy yields null.
  override fun asWidget(): HPWidgetConfig =
          HpRatingStar2WidgetConfig(
                  ratingData =
                  ratingData?.let {
                    try {
                      val gson: Gson = GsonProvider.getGson()
                      gson.fromJson(gson.toJson(it), HpRatingType2Data::class.java)
                    } catch (e: Exception) {
                      null
                    }
                  }
          ).apply {
            // Runs on the new instance with the original as the source, after the constructor has
            // already set this class's own fields.
            copyFrom(this@HpRatingStar2WidgetConfig)
          }

  override fun describeContents(): Int =
      0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.apply {
      // A present value is written as 1 followed by the rating data's own parcel form, and a null
      // value as a lone 0.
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
    if (other !is HpRatingStar2WidgetConfig) return false
    if (ratingData != other.ratingData) return false
    if (type != other.type) return false
    if (typeInt != other.typeInt) return false
    return true
  }

  override fun hashCode(): Int {
    var result = ratingData?.hashCode() ?: 0
    result = 31 * result + type.hashCode()
    result = 31 * result + typeInt
    return result
  }

  override fun toString(): String =
      "HpRatingStar2WidgetConfig(" +
              "ratingData=$ratingData, " +
              "type=$type, " +
              "typeInt=$typeInt" +
              ")"

  companion object CREATOR : Parcelable.Creator<HpRatingStar2WidgetConfig> {
    override fun createFromParcel(parcel: Parcel): HpRatingStar2WidgetConfig {
      return with(parcel) {
        val ratingData =
          when (readInt()) {
            0 -> null

            else ->
              HpRatingType2Data.CREATOR
                  .createFromParcel(this)
          }
        // The write side never writes a null type, so this assertion holds for parcels made by
        // writeToParcel. A null string here throws NullPointerException.
        val type = readString()!!
        val typeInt = readInt()
        HpRatingStar2WidgetConfig(
                ratingData = ratingData,
                type = type,
                typeInt = typeInt
        )
      }
    }

    override fun newArray(size: Int): Array<HpRatingStar2WidgetConfig?> {
      return arrayOfNulls(size)
    }
  }
}
