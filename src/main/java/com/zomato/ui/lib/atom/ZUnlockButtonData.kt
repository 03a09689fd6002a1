/*
 * Serializable holder of the left and right titles, highlight and base colours, audio media and
 * click action for an unlock button, with every field optional and defaulting to null.
 */
package com.zomato.ui.lib.atom

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.data.media.AudioMediaData
import java.io.Serializable

data class ZUnlockButtonData(
    val leftTitle: ZTextData? = null,
    val rightTitle: ZTextData? = null,
    val highlightColor: ColorData? = null,
    val baseColor: ColorData? = null,
    val audioMedia: AudioMediaData? = null,
    val clickAction: ActionItemData? = null
) : Serializable {
    companion object
}
