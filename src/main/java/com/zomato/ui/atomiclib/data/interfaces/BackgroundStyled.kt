package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.IdentificationData
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A snippet whose card is styled from its section; it shows a title and a subtitle, either of
 * which may be absent.
 */
interface BackgroundStyled {
    val titleData: TextData?
        get() = null
    val subtitleData: TextData?
        get() = null
    /** Keys the item across list updates (UniversalIdentificationDiffCallback). */
    val identificationData: IdentificationData?
        get() = null
}
