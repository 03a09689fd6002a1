/*
 * Holds the optional title, background gradient and separator for the snippet's top container.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type40

import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.SnippetTextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

import java.io.Serializable

/**
 * Implements Serializable, which the snippet class that holds it does not declare directly.
 */
data class ZV3Type40TopContainerData(
    val title: SnippetTextData? = null,
    val bgGradient: GradientColorData? = null,
    val separator: SnippetConfigSeparator? = null
): Serializable {
    /**
     * The empty companion serves as a receiver for extensions, as in the snippet class.
     */
    companion object
}
