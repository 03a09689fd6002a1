/*
 * Groups two small Gson models that carry no shared state, using the outer class only as a
 * namespace. CTAFlagData holds three optional flags for a call-to-action. Parameters holds two
 * optional Long counts. Both have value equality over all their fields and are Serializable so
 * they can travel inside Android bundles or intents.
 */
package com.zomato.android.zcommons.aerobar

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AeroBarApiDataV2 {

  /**
   * Each flag is a nullable Boolean, so an absent key (null) stays distinct from an explicit false
   * in both equality and hashing.
   */
  class CTAFlagData(
    @SerializedName("persist_on_tap")
    @Expose
    val persistOnTap: Boolean? = null,
    @SerializedName("ignore_cooldown")
    @Expose
    val ignoreCooldown: Boolean? = null,
    @SerializedName("ignore_max_count")
    @Expose
    val ignoreMaxCount: Boolean? = null
  ) : Serializable {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is CTAFlagData) return false

      if (persistOnTap != other.persistOnTap) return false
      if (ignoreCooldown != other.ignoreCooldown) return false
      if (ignoreMaxCount != other.ignoreMaxCount) return false

      return true
    }

    /**
     * A null flag contributes 0, while Boolean true and false contribute 1231 and 1237, so each of
     * the three states hashes differently.
     */
    override fun hashCode(): Int {
      var result = persistOnTap?.hashCode() ?: 0
      result = 31 * result + (ignoreCooldown?.hashCode() ?: 0)
      result = 31 * result + (ignoreMaxCount?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      // The ignoreCooldown field is printed under the label ignoreOnCoolDown.
      return "CTAFlagData(persistOnTap=$persistOnTap, ignoreOnCoolDown=$ignoreCooldown, ignoreMaxCount=$ignoreMaxCount)"
    }
  }

  /**
   * The impression and tap keys map to nullable Longs, and null means the server sent no value.
   */
  class Parameters(
    @SerializedName("impression")
    @Expose
    val impression: Long? = null,
    @SerializedName("tap")
    @Expose
    val tap: Long? = null
  ) : Serializable {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Parameters) return false

      if (impression != other.impression) return false
      if (tap != other.tap) return false

      return true
    }

    /**
     * Long.hashCode mixes the high and low words, so small values hash to themselves. For example,
     * impression=2 and tap=3 give 31*2+3 = 65.
     */
    override fun hashCode(): Int {
      var result = impression?.hashCode() ?: 0
      result = 31 * result + (tap?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "Parameters(impression=$impression, tap=$tap)"
    }

  }
}
