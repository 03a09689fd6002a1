/*
 * Bundles the metadata for delivery and order ratings: four optional lists, an optional threshold
 * and a nested NPSMeta, all mapped from JSON and passed as a Parcelable. writeToParcel writes the
 * six fields in a fixed order, each behind a 1/0 presence flag. Lists add a count before their
 * elements, the threshold adds its int, and npsMeta adds its own parcel data. RatingCreator reads
 * the same six fields in the same order. Adding, removing or reordering a field means changing
 * both methods together, because a mismatch shifts every later read.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rating(
        @SerializedName("DeliveryRatingMeta")
        val deliveryRatingMeta: List<RatingMeta>?,
        @SerializedName("DeliveryRatingReasonsMeta")
        val deliveryRatingReasonsMeta: List<RatingReasonsMeta>?,
        @SerializedName("OrderRatingMeta")
        val orderRatingMeta: List<RatingMeta>?,
        @SerializedName("OrderRatingReasonsMeta")
        val orderRatingReasonsMeta: List<RatingReasonsMeta>?,
        @SerializedName("CompulsoryReasonThreshold")
        val compulsoryReasonThreshold: Int?,
        @SerializedName("NPSMeta")
        val npsMeta : NPSMeta?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<Rating> = RatingCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // The count goes after the flag so the reader knows how many RatingMeta entries follow. For
    // example, three entries write 1, 3, then the three items.
    if (deliveryRatingMeta != null) {
      dest.writeInt(1)
      dest.writeInt(deliveryRatingMeta.size)
      deliveryRatingMeta.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    if (deliveryRatingReasonsMeta != null) {
      dest.writeInt(1)
      dest.writeInt(deliveryRatingReasonsMeta.size)
      deliveryRatingReasonsMeta.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    if (orderRatingMeta != null) {
      dest.writeInt(1)
      dest.writeInt(orderRatingMeta.size)
      orderRatingMeta.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    if (orderRatingReasonsMeta != null) {
      dest.writeInt(1)
      dest.writeInt(orderRatingReasonsMeta.size)
      orderRatingReasonsMeta.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
    // Flag 0 on its own stands for a null threshold, since writeInt has no null form.
    if (compulsoryReasonThreshold != null) {
      dest.writeInt(1)
      dest.writeInt(compulsoryReasonThreshold)
    } else {
      dest.writeInt(0)
    }
    // NPSMeta writes its own layout after this flag, and NPSMeta.CREATOR reads it back.
    if(npsMeta != null) {
      dest.writeInt(1)
      npsMeta.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class RatingCreator : Parcelable.Creator<Rating> {
    override fun createFromParcel(source: Parcel): Rating {
      var deliveryRatingMeta: ArrayList<RatingMeta>? = null

      // A non-zero flag means the list is present. The countdown loop then calls the element
      // creator once per stored entry, and a count of 0 gives an empty list rather than null.
      if(source.readInt() != 0) {
        val deliveryRatingMetaLen = source.readInt()
        deliveryRatingMeta = ArrayList(deliveryRatingMetaLen)
        var idx = deliveryRatingMetaLen
        while(idx != 0) {
          deliveryRatingMeta.add(RatingMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }

      // Fields are read in the same order they were written: delivery meta, delivery reasons,
      // order meta, order reasons, threshold, then npsMeta.
      var deliveryRatingReasonsMeta: ArrayList<RatingReasonsMeta>? = null

      if(source.readInt() != 0) {
        val deliveryRatingReasonsMetaLen = source.readInt()
        deliveryRatingReasonsMeta = ArrayList(deliveryRatingReasonsMetaLen)
        var idx = deliveryRatingReasonsMetaLen
        while(idx != 0) {
          deliveryRatingReasonsMeta.add(RatingReasonsMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }

      // This follows the same pattern as the delivery list, reusing RatingMeta for order ratings.
      var orderRatingMeta: ArrayList<RatingMeta>? = null
      if(source.readInt() != 0) {
        val orderRatingMetaLen = source.readInt()
        orderRatingMeta = ArrayList(orderRatingMetaLen)
        var idx = orderRatingMetaLen
        while(idx != 0) {
          orderRatingMeta.add(RatingMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }

      var orderRatingReasonsMeta: ArrayList<RatingReasonsMeta>? = null
      if(source.readInt() != 0) {
        val orderRatingReasonsMetaLen = source.readInt()
        orderRatingReasonsMeta = ArrayList(orderRatingReasonsMetaLen)
        var idx = orderRatingReasonsMetaLen
        while(idx != 0) {
          orderRatingReasonsMeta.add(RatingReasonsMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }

      // When the flag is 0, no value is read, because writeToParcel wrote none.
      val compulsoryReasonThresholdNotNull = if(source.readInt() != 0) {
        source.readInt()
      } else {
        null
      }

      var npsMetaNotNull: NPSMeta? = null

      if(source.readInt() != 0) {
        npsMetaNotNull = NPSMeta.CREATOR.createFromParcel(source)
      }

      return Rating(
          deliveryRatingMeta,
          deliveryRatingReasonsMeta,
          orderRatingMeta,
          orderRatingReasonsMeta,
          compulsoryReasonThresholdNotNull,
          npsMetaNotNull
      )
    }

    override fun newArray(size: Int): Array<Rating?> {
      return arrayOfNulls(size)
    }
  }
}
