/*
 * Holds an optional tab ID, sub-tab ID and screen name as a value type. Equality, hash and text
 * form are all built from those three fields, and any of them may be null.
 */
package com.zomato.android.zcommons.filters.data

class SearchTrackingHelperData(
    private val tabID: String? = null,
    private val subTabID: String? = null,
    private val screenName: String? = null
) {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SearchTrackingHelperData) return false

    if (tabID != other.tabID) return false
    if (subTabID != other.subTabID) return false
    if (screenName != other.screenName) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes as 0 and each later field is folded in with a factor of 31. Instances
    // holding the same three values, nulls included, therefore hash alike, as equals requires.
    var result = tabID?.hashCode() ?: 0
    result = 31 * result + (subTabID?.hashCode() ?: 0)
    result = 31 * result + (screenName?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "SearchTrackingHelperData(tabID=$tabID, subTabID=$subTabID, screenName=$screenName)"
  }
}
