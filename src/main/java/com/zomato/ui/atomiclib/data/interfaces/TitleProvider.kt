/*
 * Requires a read-only, nullable title text. InputTextData has a titleData property with the same
 * shape.
 */
package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.text.TextData

interface TitleProvider {
    val titleData: TextData?
}
