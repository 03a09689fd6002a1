package com.zomato.android.zcommons.tabbed.location

import com.zomato.ui.atomiclib.data.TagData

/** Told of each tag that the location toolbar shows. */
interface TagListener {
    fun onTag(tagData: TagData)
}
