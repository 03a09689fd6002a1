/*
 * Holds two optional lists, one of rating metadata and one of reason metadata, read from JSON
 * through Gson key annotations and passed between Android components as a Parcelable.
 * writeToParcel writes each list as a presence flag, then a count, then the elements.
 * NpsMetaCreator reads the same sequence back in the same order, so the two methods must change
 * together. A null list comes back as null, while an empty list writes flag 1 and count 0 and
 * comes back as an empty list.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NPSMeta(
    @SerializedName("RatingMeta")
    val appRatingMetaList: List<AppRatingMeta>?,
    @SerializedName("ReasonsMeta")
    val appReasonMetaList: List<RatingReasonsMeta>?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<NPSMeta> = NpsMetaCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Flag 1 marks a present list so the reader can tell null from empty. For example, a
    // two-element list writes 1, 2, then both elements.
    if(appRatingMetaList != null) {
      dest.writeInt(1)
      dest.writeInt(appRatingMetaList.size)
      appRatingMetaList.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }

    if(appReasonMetaList != null) {
      dest.writeInt(1)
      dest.writeInt(appReasonMetaList.size)
      appReasonMetaList.forEach {
        it.writeToParcel(dest, 0)
      }
    } else {
      dest.writeInt(0)
    }
  }

  class NpsMetaCreator : Parcelable.Creator<NPSMeta> {
    override fun createFromParcel(source: Parcel): NPSMeta {
      var appRatingMetaList: ArrayList<AppRatingMeta>? = null
      // This reads the presence flag that writeToParcel wrote, and any non-zero value counts as
      // present.
      if(source.readInt() != 0) {
        val appRatingMetaListLen = source.readInt()
        appRatingMetaList = ArrayList(appRatingMetaListLen)
        // The loop counts down from the stored length, so a length of 0 adds nothing and yields an
        // empty, non-null list.
        var idx = appRatingMetaListLen
        while(idx != 0) {
          appRatingMetaList.add(AppRatingMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }

      // This must be read after the whole rating list, to match the write order.
      var appReasonMetaList: ArrayList<RatingReasonsMeta>? = null
      if(source.readInt() != 0) {
        val appReasonMetaListLen = source.readInt()
        appReasonMetaList = ArrayList(appReasonMetaListLen)
        var idx = appReasonMetaListLen
        while (idx != 0) {
          appReasonMetaList.add(RatingReasonsMeta.CREATOR.createFromParcel(source))
          idx -= 1
        }
      }
      return NPSMeta(
          appRatingMetaList, appReasonMetaList
      )
    }

    override fun newArray(size: Int): Array<NPSMeta?> {
      return arrayOfNulls(size)
    }
  }

}
