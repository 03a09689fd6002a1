/*
 * One page of products read by Gson, with a next-page flag and a cart total, each null when its
 * key is missing.
 */
package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductResponseV2(
    @SerializedName("Products")
    val products: List<ProductV2>? = null,
    @SerializedName("HasNextPage")
    val hasNextPage: Boolean? = null,
    @SerializedName("TotalCartCount")
    val totalCartCount: Int? = null,
): Parcelable
