package com.zomato.ui.atomiclib.data.text

/**
 * The snippets' name for a tag as a view shows it (ZTagData).
 */
typealias TagDataConfig = ZTagData
