/*
 * Holds a transaction status string plus two optional nested response objects, mapped from JSON
 * and passed as a Parcelable. The status is written first, then each nested object behind a 1/0
 * presence flag, and the creator reads them back in that order. getPaymentStatus turns the status
 * string into a PaymentItemsBuilder.ResultState.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.payment.items.PaymentItemsBuilder
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponse(
    @SerializedName("TransactionStatus")
    val transactionStatus: String?,
    @SerializedName("ResponseV2")
    val responseV2: PaymentStatusResponseV2?,
    @SerializedName("ResponseV3")
    val responseV3: PaymentStatusResponseV3?
) : Parcelable {
  companion object {
    @JvmField val CREATOR: Parcelable.Creator<PaymentStatusResponse> = PaymentStatusResponseCreator()
  }

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(transactionStatus)
    // Flag 0 alone encodes a null responseV2. Flag 1 is followed by the object's own parcel data,
    // which PaymentStatusResponseV2.CREATOR reads back.
    if(responseV2 != null) {
      dest.writeInt(1)
      responseV2.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    if(responseV3 != null) {
      dest.writeInt(1)
      responseV3.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class PaymentStatusResponseCreator : Parcelable.Creator<PaymentStatusResponse> {
    override fun createFromParcel(source: Parcel): PaymentStatusResponse {
      // This read comes first because writeToParcel writes the status before either flag.
      val transactionStatus = source.readString()
      var responseV2NonNull: PaymentStatusResponseV2? = null
      if(source.readInt() != 0) {
        responseV2NonNull = PaymentStatusResponseV2.CREATOR.createFromParcel(source)
      }
      var responseV3NonNull: PaymentStatusResponseV3? = null
      if(source.readInt() != 0) {
        responseV3NonNull = PaymentStatusResponseV3.CREATOR.createFromParcel(source)
      }
      return PaymentStatusResponse(
          transactionStatus, responseV2NonNull, responseV3NonNull
      )
    }

    override fun newArray(size: Int): Array<PaymentStatusResponse?> {
      return arrayOfNulls(size)
    }
  }

  /**
   * Matching is exact and case-sensitive: "success" gives Approved, "failed" gives Declined, and
   * anything else, including null or "SUCCESS", gives Pending.
   */
  fun getPaymentStatus() : PaymentItemsBuilder.ResultState {
    return when(transactionStatus) {
      "success" -> PaymentItemsBuilder.ResultState.Approved
      "failed" -> PaymentItemsBuilder.ResultState.Declined
      else -> PaymentItemsBuilder.ResultState.Pending
    }
  }



}
