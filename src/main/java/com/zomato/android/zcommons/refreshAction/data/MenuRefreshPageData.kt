/*
 * Gson-mapped payload for refreshing a menu page. It implements AdditionalParamsHolder, which lets
 * callers swap in the additional params map after parsing.
 */
package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.data.action.AdditionalParamsHolder
import java.io.Serializable

data class MenuRefreshPageData(
    @Expose
    @SerializedName("current_res_id")
    private val currentResId: String? = null,

    @Expose
    @SerializedName("updated_res_id")
    private val updatedResId: String? = null,

    @Expose
    @SerializedName("deeplink_postback_params")
    private val deeplinkPostbackParams: String? = null,

    @Expose
    @SerializedName("deeplink_params")
    private var deeplinkParams: String? = null
) : AdditionalParamsHolder, Serializable {

  /**
   * Fields declared in the body rather than the constructor are left out of the data class equals,
   * hashCode, toString and copy, so two instances differing only here compare equal.
   */
  @Expose
  @SerializedName("should_remove_group_context")
    private var shouldRemoveGroupContext: Boolean? = null

  @Expose
  @SerializedName("additional_params")
    private var additionalParams: Map<String, String>? = null

  @Expose
  @SerializedName("cart_post_params")
    private var cartPostParams: String? = null

  @Expose
  @SerializedName("source")
    private var source: String? = null

  @Expose
  @SerializedName("query_params")
    private var queryParams: String? = null

  @Expose
  @SerializedName("should_dismiss")
    private var shouldDismiss: Boolean? = null

  /**
   * Replaces the whole map rather than merging into it, and a null argument clears it.
   */
  override fun setAdditionalParams(map: Map<String, String>?) {
        additionalParams = map
    }
}
