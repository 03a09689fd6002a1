package com.zomato.ui.atomiclib.data

/**
 * A named colour of the design system, as the server names it in a colour's theme_bucket.
 */
interface BucketToken {
    val token: String
}
