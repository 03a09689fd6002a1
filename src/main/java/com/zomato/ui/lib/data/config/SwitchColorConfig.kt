/*
 * Holds five optional colors read from JSON by Gson: a snippet background, plus title and
 * background colors for a default and a selected state. When Gson is set to require @Expose, only
 * the annotated fields are read or written, under their @SerializedName keys, and any key missing
 * from the JSON leaves its field null. equals, hashCode and toString all cover the same five
 * fields, including the private snippet background, so two configs with equal colors compare and
 * hash alike.
 */
package com.zomato.ui.lib.data.config

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

class SwitchColorConfig(
    @Expose
    @SerializedName("snippet_bg_color")
    private val snippetBgColor: ColorData? = null,
    @Expose
    @SerializedName("default_title_color")
    val defaultTitleColor: ColorData? = null,
    @Expose
    @SerializedName("selected_title_color")
    val selectedTitleColor: ColorData? = null,
    @Expose
    @SerializedName("default_bg_color")
    val defaultBgColor: ColorData? = null,
    @Expose
    @SerializedName("selected_bg_color")
    val selectedBgColor: ColorData? = null
) : Serializable {
    /**
     * Compares each field with ColorData's own equals. Kotlin's != is null-safe, so two null
     * fields count as equal, while a null field never equals a non-null one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SwitchColorConfig) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (defaultTitleColor != other.defaultTitleColor) return false
        if (selectedTitleColor != other.selectedTitleColor) return false
        if (defaultBgColor != other.defaultBgColor) return false
        if (selectedBgColor != other.selectedBgColor) return false

        return true
    }

    /**
     * Folds the fields in the same order as equals, multiplying by 31 at each step, so equal
     * configs give equal hashes. A null field adds 0, so a config with every field null hashes to
     * 0.
     */
    override fun hashCode(): Int {
        var result = snippetBgColor?.hashCode() ?: 0
        result = 31 * result + (defaultTitleColor?.hashCode() ?: 0)
        result = 31 * result + (selectedTitleColor?.hashCode() ?: 0)
        result = 31 * result + (defaultBgColor?.hashCode() ?: 0)
        result = 31 * result + (selectedBgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SwitchColorConfig(snippetBgColor=$snippetBgColor, defaultTitleColor=$defaultTitleColor, selectedTitleColor=$selectedTitleColor, defaultBgColor=$defaultBgColor, selectedBgColor=$selectedBgColor)"
    }
}
