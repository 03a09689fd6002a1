/*
 * Gson-mapped header holding only the optional icon read from `left_icon`. equals, hashCode and
 * toString all derive from that one property, so two headers without an icon are equal and hash to
 * 0.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import java.io.Serializable

class ScratchCardPageHeaderData(@SerializedName("left_icon") @Expose val leftIcon: IconData? = null) :
    Serializable {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScratchCardPageHeaderData) return false

    return leftIcon == other.leftIcon
  }

  override fun hashCode(): Int {
    return leftIcon?.hashCode() ?: 0
  }

  override fun toString(): String {
    return "ScratchCardPageHeaderData(leftIcon=$leftIcon)"
  }
}
