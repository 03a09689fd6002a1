/*
 * Groups the optional parts of the snippet's bottom block: a top separator, a title, a subtitle
 * and a button. The class implements java.io.Serializable and gives value equality over its four
 * fields, so two blocks built from equal parts compare and hash alike.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

class ZV3Type32BottomContainerData(
    val topSeparator: SnippetConfigSeparator? = null,
    val titleData: TextData? = null,
    val subtitleData: TextData? = null,
    val button: ButtonData? = null
) : Serializable {
    companion object;

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZV3Type32BottomContainerData) return false

        if (topSeparator != other.topSeparator) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (button != other.button) return false

        return true
    }

    /**
     * When all four fields are null the hash is 0. Each non-null field adds its own hash after the
     * running result is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = topSeparator?.hashCode() ?: 0
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (button?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZV3Type32BottomContainerData(topSeparator=$topSeparator, titleData=$titleData, subtitleData=$subtitleData, button=$button)"
    }
}
