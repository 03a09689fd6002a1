/*
 * Carries a product details payload as Gson maps it from JSON: product, description, image
 * strings, media, rails and app mode info. It moves between Android components as a Parcelable.
 * Nested objects are written by their own writeToParcel and read back through their CREATOR, so
 * each nested type's layout becomes part of this one. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them, so adding or moving a field means changing both.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse(
    @SerializedName("Product") val product: ProductV2? = null,
    @SerializedName("Description") val description: ProductDescription? = null,
    @SerializedName("ProductImages") private val productImages: List<String>? = null,
    @SerializedName("ProductMedia") val productMedia: List<ProductMedia>? = null,
    @SerializedName("Rails") val rails: List<RailMeta>? = null,
    @SerializedName("AppModeInfo") val appModeInfo: AppModeInfo? = null
) : Parcelable {
    /**
     * Each nullable object is read as a presence int, followed by the object itself when that int
     * is nonzero.
     */
    constructor(parcel: Parcel) : this(
        product = if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
        description = if (parcel.readInt() == 0) null else ProductDescription.CREATOR.createFromParcel(parcel),
        productImages = parcel.createStringArrayList(),
        productMedia = if (parcel.readInt() == 0) null else {
            // A list carries a presence int, then the element count, then that many elements. The
            // count also sets the ArrayList's initial capacity.
            val size = parcel.readInt()
            ArrayList<ProductMedia>(size).apply { repeat(size) { add(ProductMedia.CREATOR.createFromParcel(parcel)) } }
        },
        rails = if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<RailMeta>(size).apply { repeat(size) { add(RailMeta.CREATOR.createFromParcel(parcel)) } }
        },
        appModeInfo = if (parcel.readInt() == 0) null else AppModeInfo.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product == null) parcel.writeInt(0) else { parcel.writeInt(1); product.writeToParcel(parcel, flags) }
        if (description == null) parcel.writeInt(0) else { parcel.writeInt(1); description.writeToParcel(parcel, flags) }
        // writeStringList records null separately from an empty list, so createStringArrayList in
        // the constructor gives null back rather than an empty list.
        parcel.writeStringList(productImages)
        if (productMedia == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(productMedia.size)
            productMedia.forEach { it.writeToParcel(parcel, flags) }
        }
        // Example: two rails write 1, 2, rail one, rail two, while null rails write only 0.
        if (rails == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(rails.size)
            rails.forEach { it.writeToParcel(parcel, flags) }
        }
        if (appModeInfo == null) parcel.writeInt(0) else { parcel.writeInt(1); appModeInfo.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsResponse = ProductDetailsResponse(parcel)
        override fun newArray(size: Int): Array<ProductDetailsResponse?> = arrayOfNulls(size)
    }
}
