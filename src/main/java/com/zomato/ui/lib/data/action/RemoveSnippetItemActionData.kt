/*
 * Open, Gson-mapped base for snippet removal actions, holding the target snippet ids and a delay.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The callback has no Gson annotations and is a var, so code assigns it rather than JSON.
 */
open class RemoveSnippetItemActionData constructor(
    @Expose @SerializedName("snippet_ids") val snippetIds : List<String>? = null,
    @Expose @SerializedName("delay") val delay : Float? = null,
    var callback: (() -> Any)? = null
): Serializable
