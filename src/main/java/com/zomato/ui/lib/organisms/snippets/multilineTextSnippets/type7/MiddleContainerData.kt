/*
 * Wraps the optional list of item entries shown in the type-7 snippet's middle section.
 */
package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class MiddleContainerData : Serializable {

    @Expose
    @SerializedName("items")
    var items: List<MiddleContainerItemData>? = null

}
