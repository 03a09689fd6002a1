/*
 * Parcelable wrapper for the JSON "response" object, which stays null when that key is absent.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductDetailsPOJO(@SerializedName("response")
                              val response: ProductDetailsResponse?=null): Parcelable
