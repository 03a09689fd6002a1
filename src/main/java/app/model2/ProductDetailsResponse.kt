/*
 * Wraps a product details reply made of the product, cart count, description, image strings and
 * rails, which Gson reads from the named keys. writeToParcel flattens it into a Parcel and puts a
 * 1/0 presence int before each nullable field, and createFromParcel reads the same sequence back.
 * Lists of Parcelables are stored as a count followed by each item, so the two methods must stay
 * in step field by field.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsResponse(
    @SerializedName("Product") val product: ProductV2? = null,
    @SerializedName("TotalCartCount") val totalCartCount: Int? = null,
    @SerializedName("Description") val description: ProductDescription? = null,
    @SerializedName("ProductImages") val productImages: List<String>? = null,
    @SerializedName("Rails") val rails: List<RailMeta>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (product != null) {
            parcel.writeInt(1)
            product.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // A null Int? cannot go through writeInt, so the flag tells the reader whether a second
        // int follows.
        if(totalCartCount!=null){
            parcel.writeInt(1)
            parcel.writeInt(totalCartCount)
        }
        else{
            parcel.writeInt(0)
        }
        if (description != null) {
            parcel.writeInt(1)
            description.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // No flag is needed here because writeStringList records a null list with its own length
        // marker, and createStringArrayList turns that marker back into null.
        parcel.writeStringList(productImages)
        if (rails != null) {
            parcel.writeInt(1)
            // The size is written before the items so the reader can loop exactly that many times.
            // For example, two rails write 1, then 2, then two RailMeta entries.
            parcel.writeInt(rails.size)
            for (item in rails) {
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductDetailsResponse> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsResponse {
            val product =  if (parcel.readInt() != 0) {
                ProductV2.CREATOR.createFromParcel(parcel)
            } else null
            val totalCartCount = if(parcel.readInt()!= 0) parcel.readInt() else null
            val description =  if (parcel.readInt() != 0) {
                ProductDescription.createFromParcel(parcel)
            } else null
            val productImages = parcel.createStringArrayList()
            val rails =   if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val items: ArrayList<RailMeta> = ArrayList(size)
                repeat(size) {
                    items.add(RailMeta.createFromParcel(parcel))
                }
                items
            } else null
            return ProductDetailsResponse(
                product = product,
                totalCartCount = totalCartCount,
                description = description,
                productImages = productImages,
                rails = rails
            )
        }

        override fun newArray(size: Int): Array<ProductDetailsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
