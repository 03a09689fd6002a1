/*
 * Serializable data holder with public fields and no Gson annotations, whose title is a
 * TextDataFactory rather than a TextData. Each field defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.text.TextDataFactory
import java.io.Serializable

data class ZV3Type40BottomLeftContainerData(
    val title: TextDataFactory? = null,
    val bgColor: ColorData? = null,
    val border: Border? = null

) : Serializable {
    companion object {
    }
}
