/*
 * Gson model for a list of SubCategoryV2 entries under "CategoryList", made Parcelable. The list
 * is written as a presence flag, a count and each category's inline fields. createFromParcel reads
 * them back in that order through SubCategoryV2.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class RenneNorResponse(
   @SerializedName("CategoryList")
   val categoryList: List<SubCategoryV2>? = null
) : Parcelable {

   override fun writeToParcel(parcel: Parcel, flags: Int) {
      val categoryList = this.categoryList
      if (categoryList == null) {
         parcel.writeInt(0)
      } else {
         parcel.writeInt(1)
         // The count tells the reader how many categories to rebuild; for example, two categories
         // produce 1, 2, then both payloads.
         parcel.writeInt(categoryList.size)
         for (category in categoryList) {
            category.writeToParcel(parcel, flags)
         }
      }
   }

   override fun describeContents(): Int {
      return 0
   }

   companion object CREATOR : Parcelable.Creator<RenneNorResponse> {
      override fun createFromParcel(parcel: Parcel): RenneNorResponse {
         val categoryList: ArrayList<SubCategoryV2>?
         if (parcel.readInt() == 0) {
            categoryList = null
         } else {
            val size = parcel.readInt()
            categoryList = ArrayList(size)
            var index = 0
            while (index != size) {
               // Uses the creator directly because writeToParcel stored no class name for each
               // category.
               categoryList.add(SubCategoryV2.CREATOR.createFromParcel(parcel))
               index++
            }
         }
         return RenneNorResponse(categoryList)
      }

      override fun newArray(size: Int): Array<RenneNorResponse?> {
         return arrayOfNulls(size)
      }
   }
}
