/*
 * Wraps one SnippetResponseData read from the "data" key; being private, it is reachable only
 * through the generated equals, hashCode and toString.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class HeaderSnippetDataType8(
    @SerializedName("data") @Expose private val data: SnippetResponseData? = null
) : BaseSnippetData(), Serializable
