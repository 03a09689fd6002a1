/*
 * Holds a list of credit transactions with a text, a start and end date, and loosely typed
 * tracking parameters, read by Gson and passed between components as a Parcel. writeToParcel
 * writes the three strings, a null flag, the list size and each transaction, then the tracking
 * JSON as text, and createFromParcel reads them back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

data class CreditTransactions(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("StartDate")
    val startDate: String? = null,
    @SerializedName("EndDate")
    val endDate: String? = null,
    @SerializedName("Transactions")
    val transactions: List<CreditTransaction>? = null,

    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<CreditTransactions> {
        override fun createFromParcel(source: Parcel): CreditTransactions {
            val text = source.readString()
            val startDate = source.readString()
            val endDate = source.readString()
            // A leading 0 marks a null list; otherwise the size and the items follow
            val transactions = if (source.readInt() == 0) {
                null
            } else {
                val size = source.readInt()
                val list = ArrayList<CreditTransaction>(size)
                for (index in 0 until size) {
                    list.add(CreditTransaction.CREATOR.createFromParcel(source))
                }
                list
            }
            // trackingParams travels as its JSON text, and a null string stands for null, so it
            // needs no separate null marker. It must stay the last read, matching the last write.
            val trackingParams = source.readString()?.let { JsonParser.parseString(it) }
            return CreditTransactions(text, startDate, endDate, transactions, trackingParams)
        }

        override fun newArray(size: Int): Array<CreditTransactions?> = arrayOfNulls(size)
    }


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(startDate)
        dest.writeString(endDate)
        val list = transactions
        if (list == null) {
            dest.writeInt(0)
        } else {
            // Even an empty list writes 1 and then a size of 0, so an empty list and a null list
            // stay distinct after the round trip.
            dest.writeInt(1)
            dest.writeInt(list.size)
            for (transaction in list) {
                transaction.writeToParcel(dest, flags)
            }
        }
        dest.writeString(trackingParams?.toString())
    }
}
