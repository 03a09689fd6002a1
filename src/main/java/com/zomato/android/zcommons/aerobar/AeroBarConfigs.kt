/*
 * Carries two feature switches that default to false. They are not Gson-annotated, so callers
 * build them directly. Equality compares both switches.
 */
package com.zomato.android.zcommons.aerobar

import java.io.Serializable

class AeroBarConfigs(
  val isNewAeroBarOrderingLogicEnabled: Boolean = false,
  val shouldShowV2AerobarRatingAnimation: Boolean = false
) : Serializable {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AeroBarConfigs) return false

    if (isNewAeroBarOrderingLogicEnabled != other.isNewAeroBarOrderingLogicEnabled) return false
    if (shouldShowV2AerobarRatingAnimation != other.shouldShowV2AerobarRatingAnimation) return false

    return true
  }

  /**
   * Each Boolean hashes to 1231 for true or 1237 for false. For example, both false gives
   * 1237*31+1237 = 39584.
   */
  override fun hashCode(): Int {
    var result = isNewAeroBarOrderingLogicEnabled.hashCode()
    result = 31 * result + shouldShowV2AerobarRatingAnimation.hashCode()
    return result
  }

  override fun toString(): String {
    return "AeroBarConfigs(isNewAeroBarOrderingLogicEnabled=$isNewAeroBarOrderingLogicEnabled, shouldShowV2AerobarRatingAnimation=$shouldShowV2AerobarRatingAnimation)"
  }

}
