/*
 * Lets implementers expose an optional second subtitle text; null means none.
 */
package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.atomiclib.data.text.TextData

interface Subtitle2Provider {
    val subtitle2: TextData?
}
