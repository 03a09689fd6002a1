/*
 * Holds one redirection entry that Gson reads from the JSON keys type, redirect_to, params and
 * cta_redirect_to. Every field is optional and stays null when its key is absent. Two instances
 * are equal when all four fields match, and the params map matches entry by entry.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AerboarRedirectionData(
  @SerializedName("type")
  @Expose
  val type: String? = null,
  @SerializedName("redirect_to")
  @Expose
  val redirectTo: String? = null,
  @SerializedName("params")
  @Expose
  val cartParams: HashMap<String, String>? = null,
  @SerializedName("cta_redirect_to")
  @Expose
  val ctaRedirectTo: String? = null,
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AerboarRedirectionData) return false

    if (type != other.type) return false
    if (redirectTo != other.redirectTo) return false
    if (cartParams != other.cartParams) return false
    if (ctaRedirectTo != other.ctaRedirectTo) return false

    return true
  }

  /**
   * Folds the field hashes in declaration order, multiplying by 31 and using 0 for null, so equal
   * instances hash alike. For example, all-null fields give 0.
   */
  override fun hashCode(): Int {
    var result = type?.hashCode() ?: 0
    result = 31 * result + (redirectTo?.hashCode() ?: 0)
    result = 31 * result + (cartParams?.hashCode() ?: 0)
    result = 31 * result + (ctaRedirectTo?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    // The label for the params map reads cartParamsMap, not the property name.
    return "AerboarRedirectionData(type=$type, redirectTo=$redirectTo, cartParamsMap=$cartParams, ctaRedirectTo=$ctaRedirectTo)"
  }
}
