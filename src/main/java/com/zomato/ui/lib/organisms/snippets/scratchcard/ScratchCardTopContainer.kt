/*
 * Gson-mapped model for the card's top text block. It reads `title`, `subtitle` and `subtitle2`
 * into the TextData properties it overrides from ActionDataProvider, so code typed against that
 * interface can read them. equals and hashCode cover the same three properties.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class ScratchCardTopContainer(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null
) : Serializable,
    ActionDataProvider {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ScratchCardTopContainer) return false

    if (titleData != other.titleData) return false
    if (subtitleData != other.subtitleData) return false
    if (subtitle2Data != other.subtitle2Data) return false

    return true
  }

  /**
   * With all three null the result is 0. With only subtitle2Data set it is that value's hash. With
   * only titleData set it is that hash times 961 (31 squared).
   */
  override fun hashCode(): Int {
    var result = titleData?.hashCode() ?: 0
    result = 31 * result + (subtitleData?.hashCode() ?: 0)
    result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ScratchCardTopContainer(titleData=$titleData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data)"
  }
}
