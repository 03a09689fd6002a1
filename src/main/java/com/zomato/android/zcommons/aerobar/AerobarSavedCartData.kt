/*
 * Gson model for saved-cart data: a list of redirection templates, a list of group-order configs
 * and one MRO config, each null when absent. Equality compares the lists element by element
 * through each element's own equals, so two payloads with the same entries in the same order are
 * equal.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AerobarSavedCartData(
  @SerializedName("redirection_templates")
  @Expose
  val redirectionTemplates: List<AerboarRedirectionData>? = null,
  @SerializedName("group_orders")
  @Expose
  val groupOrders: List<GroupOrderConfig>? = null,
  @SerializedName("mro_config")
  @Expose
  val mroConfig: MroAerobarConfig? = null
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AerobarSavedCartData) return false

    if (redirectionTemplates != other.redirectionTemplates) return false
    if (groupOrders != other.groupOrders) return false
    if (mroConfig != other.mroConfig) return false

    return true
  }

  /**
   * A null field adds 0, so an absent list and an empty list hash differently, because an empty
   * list hashes to 1.
   */
  override fun hashCode(): Int {
    var result = redirectionTemplates?.hashCode() ?: 0
    result = 31 * result + (groupOrders?.hashCode() ?: 0)
    result = 31 * result + (mroConfig?.hashCode() ?: 0)
    return result
  }

  /**
   * The labels differ from the property names for redirectionTemplates and mroConfig.
   */
  override fun toString(): String {
    return "AerobarSavedCartData(redirectionTemplate=$redirectionTemplates, groupOrders=$groupOrders, mroAerobarConfig=$mroConfig)"
  }
}
