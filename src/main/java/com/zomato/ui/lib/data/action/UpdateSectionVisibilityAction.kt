/*
 * Lists per-section visibility entries taken from the "sections" JSON array, null when the array
 * is missing.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateSectionVisibilityAction(
        @Expose
        @SerializedName("sections")
        val sectionVisibilityList: List<CrystalSectionVisibility>? = null): Serializable
