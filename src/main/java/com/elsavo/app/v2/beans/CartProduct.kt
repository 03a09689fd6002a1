/*
 * Holds one cart line item as Gson maps it from JSON under the serialized names shown, and makes
 * it Parcelable so Android can pass it between components. writeToParcel flattens the fields in a
 * fixed order, and the Parcel constructor, reached through CREATOR, reads them back in that same
 * order. Nullable numbers and the nested product are each preceded by a presence int, so reader
 * and writer must stay in step field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartProduct(
    @SerializedName("Id")
    private val Id: Int? = null,
    @SerializedName("IsScheduleOrder")
    private val IsScheduleOrder: Boolean? = null,
    @SerializedName("OrderDetailId")
    private val OrderDetailId: Any? = null,
    @SerializedName("OutletId")
    private val OutletId: Int? = null,
    @SerializedName("Price")
    private val Price: Double? = null,
    @SerializedName("Product")
    private val Product: ProductX? = null,
    @SerializedName("ProductAddedDate")
    private val ProductAddedDate: String? = null,
    @SerializedName("ProductId")
    private val ProductId: Int? = null,
    @SerializedName("Quantity")
    private val Quantity: Float? = null,
    @SerializedName("UserId")
    private val UserId: Int? = null,
    private val errorMsg: String? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A presence int of 0 yields
     * null, and any other value means the payload follows, so adding, removing or reordering one
     * read without the matching write shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readValue(CartProduct::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readInt().let { if (it == 0) null else ProductX.CREATOR.createFromParcel(parcel) },
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readFloat() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // For example, Id = 42 is written as 1 then 42, while a null Id writes only 0 and no
        // payload.
        if (Id == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(Id)
        }
        // Booleans travel as ints: true becomes 1 then 1, false becomes 1 then 0, and null is a
        // lone 0.
        if (IsScheduleOrder == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(if (IsScheduleOrder) 1 else 0)
        }
        // OrderDetailId has no fixed type, so writeValue stores a type tag with it, and the
        // constructor's readValue uses that tag with the class loader to rebuild it.
        dest.writeValue(OrderDetailId)
        if (OutletId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(OutletId)
        }
        if (Price == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(Price)
        }
        // The product body is written inline after its flag, so ProductX.CREATOR must consume
        // exactly what ProductX.writeToParcel produced, or the date and the fields after it are
        // misread.
        if (Product == null) dest.writeInt(0) else {
            dest.writeInt(1)
            Product.writeToParcel(dest, flags)
        }
        // Strings carry no flag, because writeString already encodes null.
        dest.writeString(ProductAddedDate)
        if (ProductId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(ProductId)
        }
        if (Quantity == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeFloat(Quantity)
        }
        if (UserId == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(UserId)
        }
        dest.writeString(errorMsg)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartProduct> {
        override fun createFromParcel(parcel: Parcel): CartProduct {
            return CartProduct(parcel)
        }

        override fun newArray(size: Int): Array<CartProduct?> {
            return arrayOfNulls(size)
        }
    }
}
