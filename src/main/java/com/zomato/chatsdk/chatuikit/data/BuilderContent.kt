package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/*
 * This class provides 3 fields (headline, sub-headline, detail)
 */
open class BuilderContent(
    private val headline: String? = null,
    private val subheadline: String? = null,
    private val detail: String? = null
) : Serializable
