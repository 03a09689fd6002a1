package com.zomato.android.zcommons.v2_filters.data

import java.io.Serializable

/**
 * One entry of a filter section's "header_items". No screen reads its content yet, so it holds
 * nothing beyond being part of the section's config.
 */
class HeaderItem : Serializable
