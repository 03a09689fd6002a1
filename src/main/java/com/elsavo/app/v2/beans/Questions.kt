/*
 * Models a query with an optional answer and optional nested follow-up questions, forming a tree
 * that Gson fills from JSON and that travels as a Parcelable. writeToParcel walks the tree
 * depth-first, writing each child's whole record in turn. createFromParcel rebuilds the tree
 * recursively through the same CREATOR in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Questions(@SerializedName("Query") val query: String? = null,
                     @SerializedName("Answer") var answer: Answer? = null,
                     @SerializedName("Questions") val questions: List<Questions>? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(query)
        // Copying the var into a local lets the compiler smart-cast it to non-null, which a
        // mutable property would not allow.
        val answer = this.answer
        if (answer == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            answer.writeToParcel(dest, flags)
        }
        if (questions == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            // The count tells the reader how many nested records to pull, and an empty list writes
            // 1 then 0, so it comes back empty rather than null.
            dest.writeInt(questions.size)
            questions.forEach {
                it.writeToParcel(dest, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Questions> = object : Parcelable.Creator<Questions> {
            override fun createFromParcel(source: Parcel): Questions = Questions(
                source.readString(), if (source.readInt() == 0) null else Answer.CREATOR.createFromParcel(source)
                , if (source.readInt() == 0) null else {
                    val size = source.readInt()
                    val list = ArrayList<Questions>(size)
                    for (index in 0 until size) {
                        list.add(Questions.CREATOR.createFromParcel(source))
                    }
                    list
                })
            override fun newArray(size: Int): Array<Questions?> = arrayOfNulls(size)
        }
    }
}
