package com.zomato.android.zcommons.utils

/**
 * A change that a list's observer applies to its adapter in place of a whole new list.
 */
interface ListItemPayload
