package com.zomato.ui.atomiclib.data.text

/**
 * The snippets' name for text as a view shows it (ZTextData).
 */
typealias TextStyle = ZTextData
