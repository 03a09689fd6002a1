/*
 * Gson maps one credited product line from JSON into this Parcelable value. It holds the product
 * identity, category, image path, delivered and credited quantities with their unit, the credit
 * reason, and the prices. Every field is nullable and defaults to null, so a missing key leaves
 * that field null.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Quantities are Float and money values are Double, so callers must handle nulls and
 * floating-point rounding before showing or summing credit amounts.
 */
@Parcelize
data class CreditNoteProduct(
        @SerializedName("ProductId")
        val productId: Int? = null,
        @SerializedName("ProductNumber")
        val productNumber: Int? = null,
        @SerializedName("ProductName")
        val productName: String? = null,
        @SerializedName("CategoryName")
        val categoryName: String? = null,
        @SerializedName("ImagePath")
        val imagePath: String? = null,
        @SerializedName("CreditQuantity")
        val creditQuantity: Float? = null,
        @SerializedName("CreditNoteReason")
        val creditNoteReason: String? = null,
        @SerializedName("QuantityDelivered")
        val quantityDelivered: Float? = null,
        @SerializedName("MeasurementUnit")
        val measurementUnit: String? = null,
        @SerializedName("Price")
        val price: Double? = null,
        @SerializedName("UnitPrice")
        val unitPrice: Double? = null,
        @SerializedName("CreditAmount")
        val creditAmount: Double? = null
) : Parcelable
