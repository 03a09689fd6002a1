/*
 * General runtime failure for the staggered grid, carrying only a message.
 */
package com.zomato.ui.lib.organisms.snippets.staggered_horizontal

class StaggeredGridRVException(
    message: String
): RuntimeException(message)
