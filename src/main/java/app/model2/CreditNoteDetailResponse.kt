/*
 * Carries a credit note's number, amount, creation time and products, parsed by Gson and passed
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order, with int flags marking null values.
 */
package app.model2

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditNoteDetailResponse(
    @SerializedName("CreditNoteNumber")
    val creditNoteNumber : String? = null,
    @SerializedName("CreditAmount")
    val creditAmount : Double? = null,
    @SerializedName("CreationDateTime")
    val creationDateTime : String? = null,
    @SerializedName("Products")
    val creditNoteProducts : List<CreditNoteProduct>? = null
    ) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(creditNoteNumber)
    // writeDouble takes no null, so a flag of 1 or 0 says whether a double follows.
    if (creditAmount != null) {
      dest.writeInt(1)
      dest.writeDouble(creditAmount)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(creationDateTime)
    // Products are written as a flag, a count, then each product inline: two products give 1, 2,
    // product, product; an empty list gives 1, 0; null gives a lone 0.
    if (creditNoteProducts != null) {
      dest.writeInt(1)
      dest.writeInt(creditNoteProducts.size)
      creditNoteProducts.forEach { product ->
        product.writeToParcel(dest,0)
      }
    } else {
      dest.writeInt(0)
    }
  }

  companion object CREATOR : Parcelable.Creator<CreditNoteDetailResponse> {
    override fun createFromParcel(parcel: Parcel): CreditNoteDetailResponse {
      val creditNoteNumber = parcel.readString()
      val creditAmount = if (parcel.readInt() == 0) null else parcel.readDouble()
      val creationDateTime = parcel.readString()
      val products = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
        ArrayList<CreditNoteProduct>(size).also { list ->
          repeat(size) {
           // The creator comes from kotlinx.parcelize's parcelableCreator rather than from a
           // direct CREATOR reference on the product class.
           val product = parcelableCreator<CreditNoteProduct>().createFromParcel(parcel)
           list.add(product)
          }
        }
      }
      return CreditNoteDetailResponse(creditNoteNumber, creditAmount,creationDateTime,products)
    }

    override fun newArray(size: Int): Array<CreditNoteDetailResponse?> {
      return arrayOfNulls(size)
    }
  }
}
