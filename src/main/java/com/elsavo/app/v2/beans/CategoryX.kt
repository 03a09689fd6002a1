/*
 * Models a category record that Gson maps from JSON, with property names matching the PascalCase
 * keys, and lets Android pass it across component boundaries as a Parcelable. Fields typed Any? go
 * through writeValue and readValue, which tag each value with its type, so at runtime they may
 * only hold types that Parcel knows how to write. Nullable Ints and Booleans use a 0/1 presence
 * flag followed by the value, and a Boolean is stored as the int 1 or 0. Strings use writeString,
 * which handles null itself. The writer and the reader walk the 22 fields in constructor order,
 * and that order is the whole wire contract.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CategoryX(
    @SerializedName("AddedBy")
    val AddedBy: Any?,
    @SerializedName("AddedUser")
    val AddedUser: Any?,
    @SerializedName("CategoryNameInitials")
    val CategoryNameInitials: String?,
    @SerializedName("CategoryNumber")
    val CategoryNumber: Any?,
    @SerializedName("CategoryVersion")
    val CategoryVersion: String?,
    @SerializedName("CreationDateTime")
    val CreationDateTime: Any?,
    @SerializedName("CycleCountNumber")
    val CycleCountNumber: Any?,
    @SerializedName("IconPath")
    val IconPath: Any?,
    @SerializedName("Id")
    val Id: Int?,
    @SerializedName("ImagePath")
    val ImagePath: String?,
    @SerializedName("IsMSApplicationCategory")
    val IsMSApplicationCategory: Boolean?,
    @SerializedName("LeadTime")
    val LeadTime: Int?,
    @SerializedName("MonthlyFrequencyApplicable")
    val MonthlyFrequencyApplicable: Boolean?,
    @SerializedName("Name")
    val Name: String?,
    @SerializedName("ParentCategoryId")
    val ParentCategoryId: Int?,
    @SerializedName("Policy")
    val Policy: Int?,
    @SerializedName("QuarterlyFrequencyApplicable")
    val QuarterlyFrequencyApplicable: Boolean?,
    @SerializedName("SafetyStockMultiplier")
    val SafetyStockMultiplier: Int?,
    @SerializedName("UpdatedBy")
    val UpdatedBy: Any?,
    @SerializedName("UpdatedUser")
    val UpdatedUser: Any?,
    @SerializedName("UpdationDateTime")
    val UpdationDateTime: Any?,
    @SerializedName("WebImageCategoryPath")
    val WebImageCategoryPath: Any?
) : Parcelable {

    // Writes all 22 constructor fields in declaration order, choosing the encoding for each field
    // from its declared type.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Nullable numbers and booleans are preceded by a 0/1 presence flag
        dest.writeValue(AddedBy)
        // writeValue accepts null and writes a type tag before the value; a value of a type Parcel
        // cannot write makes it throw.
        dest.writeValue(AddedUser)
        dest.writeString(CategoryNameInitials)
        dest.writeValue(CategoryNumber)
        dest.writeString(CategoryVersion)
        dest.writeValue(CreationDateTime)
        dest.writeValue(CycleCountNumber)
        dest.writeValue(IconPath)
        // The presence flag lets a null Id be told apart from an Id of 0: null gives 0, while 0
        // gives 1, 0.
        if (Id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(Id)
        }
        dest.writeString(ImagePath)
        if (IsMSApplicationCategory == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Encoding of a Boolean: true gives 1, 1; false gives 1, 0; null gives a single 0.
            dest.writeInt(if (IsMSApplicationCategory) 1 else 0)
        }
        if (LeadTime == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(LeadTime)
        }
        if (MonthlyFrequencyApplicable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (MonthlyFrequencyApplicable) 1 else 0)
        }
        dest.writeString(Name)
        if (ParentCategoryId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(ParentCategoryId)
        }
        if (Policy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(Policy)
        }
        if (QuarterlyFrequencyApplicable == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (QuarterlyFrequencyApplicable) 1 else 0)
        }
        if (SafetyStockMultiplier == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(SafetyStockMultiplier)
        }
        dest.writeValue(UpdatedBy)
        dest.writeValue(UpdatedUser)
        dest.writeValue(UpdationDateTime)
        // WebImageCategoryPath is the last value, matching the last constructor argument the
        // reader fills.
        dest.writeValue(WebImageCategoryPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CategoryX> {
            override fun createFromParcel(parcel: Parcel): CategoryX {
                // Kotlin evaluates arguments left to right, so each read consumes the parcel in
                // write order. In each conditional the flag is read first, and the value is read
                // only when the flag is nonzero, which keeps a null field to one int.
                return CategoryX(
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readString(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readString(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader),
                    parcel.readValue(CategoryX::class.java.classLoader)
                )
            }

            // newArray is required by Parcelable.Creator and returns an array of nulls of the
            // requested size.
            override fun newArray(size: Int): Array<CategoryX?> {
                return arrayOfNulls(size)
            }
        }
    }
}
