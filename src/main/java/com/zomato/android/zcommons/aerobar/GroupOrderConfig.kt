/*
 * Gson model describing one group order: its group and restaurant ids, a nullable flag asking to
 * remove the aerobar, and the MQTT channel data. Equality covers all four fields, and the channel
 * is compared by SubscriberChannel's own equals.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.polling.SubscriberChannel
import java.io.Serializable

class GroupOrderConfig(
  @SerializedName("group_id")
  @Expose
  val groupId: String? = null,
  @SerializedName("res_id")
  @Expose
  val resId: String? = null,
  @SerializedName("should_remove_aerobar")
  @Expose
  val shouldRemoveAerobar: Boolean? = null,
  @SerializedName("mqtt_data")
  @Expose
  val mqttData: SubscriberChannel? = null
) : Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupOrderConfig) return false

    if (groupId != other.groupId) return false
    if (resId != other.resId) return false
    if (shouldRemoveAerobar != other.shouldRemoveAerobar) return false
    if (mqttData != other.mqttData) return false

    return true
  }

  /**
   * A null flag adds 0, so null, true and false each give a different contribution of 0, 1231 or
   * 1237.
   */
  override fun hashCode(): Int {
    var result = groupId?.hashCode() ?: 0
    result = 31 * result + (resId?.hashCode() ?: 0)
    result = 31 * result + (shouldRemoveAerobar?.hashCode() ?: 0)
    result = 31 * result + (mqttData?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "GroupOrderConfig(groupId=$groupId, resId=$resId, shouldRemoveAerobar=$shouldRemoveAerobar, mqttData=$mqttData)"
  }


}
