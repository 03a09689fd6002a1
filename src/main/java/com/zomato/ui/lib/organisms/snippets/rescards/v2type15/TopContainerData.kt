/*
 * Describes the top block of a type-15 restaurant card, which Gson fills from the title,
 * subtitle1, subtitle2, bg_gradient and separator keys. It supplies the three text slots through
 * ActionDataProvider overrides and gives itself value semantics by hand: equals and hashCode both
 * cover all five fields, so two instances built from identical JSON compare equal and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

class TopContainerData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    override val subtitle2Data: TextData? = null,
    @SerializedName("bg_gradient")
    @Expose
    val bgGradient: GradientColorData? = null,
    @SerializedName("separator")
    @Expose
    val separator: SnippetConfigSeparator? = null
) : Serializable, ActionDataProvider {

    /**
     * Compares field by field, with a null field matching only a null field; otherwise the nested
     * types' own equals decide.
     */
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is TopContainerData) return false
        val data = o
        if (if (titleData != null) titleData != data.titleData else data.titleData != null) return false
        if (if (subtitleData != null) subtitleData != data.subtitleData else data.subtitleData != null) return false
        if (if (subtitle2Data != null) subtitle2Data != data.subtitle2Data else data.subtitle2Data != null) return false
        if (if (bgGradient != null) bgGradient != data.bgGradient else data.bgGradient != null) return false
        return !if (separator != null) separator != data.separator else data.separator != null
    }

    /**
     * Folds the five hashes with multiplier 31, counting null as 0. For example, all fields null
     * gives 0, only separator with hash 5 gives 5, and only titleData with hash 1 gives 31^4 =
     * 923521.
     */
    override fun hashCode(): Int {
        var result: Int = if (titleData != null) titleData.hashCode() else 0
        result = 31 * result + if (subtitleData != null) subtitleData.hashCode() else 0
        result = 31 * result + if (subtitle2Data != null) subtitle2Data.hashCode() else 0
        result = 31 * result + if (bgGradient != null) bgGradient.hashCode() else 0
        result = 31 * result + if (separator != null) separator.hashCode() else 0
        return result
    }

    override fun toString(): String {
        return "TopContainerData(titleData=" + titleData + ", subtitleData=" + subtitleData + ", subtitle2Data=" + subtitle2Data + ", bgGradient=" + bgGradient + ", separator=" + separator + ")"
    }
}
