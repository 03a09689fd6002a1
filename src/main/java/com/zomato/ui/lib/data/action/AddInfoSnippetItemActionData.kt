/*
 * Holds a single snippet id from JSON. It is open and Serializable and keeps identity equality
 * from Any.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class AddInfoSnippetItemActionData(
    @SerializedName("snippet_id")
    @Expose
    private val snippetId: String? = null
) : Serializable
