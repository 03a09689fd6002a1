/*
 * Carries the type-5 accordion's config, an optional title and a flag keyed
 * should_keep_title_on_expand, on top of AccordionBaseConfigData. Value equality and hashing cover
 * only these two properties.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.accordion.utils.AccordionBaseConfigData

class AccordionSnippetType5ConfigData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("should_keep_title_on_expand")
    val shouldKeepTitleOnExpand: Boolean? = null
) : AccordionBaseConfigData() {

    /**
     * Only title and shouldKeepTitleOnExpand are compared; any state in AccordionBaseConfigData
     * doesn't affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionSnippetType5ConfigData) return false
        if (title != other.title) return false
        if (shouldKeepTitleOnExpand != other.shouldKeepTitleOnExpand) return false
        return true
    }

    /**
     * A null property contributes 0; with title null and the flag true, the result is 31 * 0 +
     * 1231 = 1231, the hash of Boolean true.
     */
    override fun hashCode(): Int {
        var result = title?.hashCode() ?: 0
        result = 31 * result + (shouldKeepTitleOnExpand?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AccordionSnippetType5ConfigData(title=$title, shouldKeepTitleOnExpand=$shouldKeepTitleOnExpand)"
    }
}
