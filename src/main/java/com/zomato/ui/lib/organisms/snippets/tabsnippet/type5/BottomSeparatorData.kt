/*
 * Holds an optional height and horizontal margin, both nullable Ints.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

data class BottomSeparatorData(
    var height: Int? = null,
    var marginHorizontal: Int? = null,
)
