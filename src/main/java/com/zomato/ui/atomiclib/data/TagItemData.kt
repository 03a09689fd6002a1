package com.zomato.ui.atomiclib.data

/**
 * The tag of a list's item: the list responses' name for TagData (their callers read it as one).
 */
typealias TagItemData = TagData
