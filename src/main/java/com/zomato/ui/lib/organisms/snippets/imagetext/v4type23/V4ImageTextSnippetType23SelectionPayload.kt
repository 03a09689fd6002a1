/*
 * A Serializable payload that carries only a nullable selection flag, for partial rebinds.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v4type23

import java.io.Serializable

data class V4ImageTextSnippetType23SelectionPayload(
    val isSelected: Boolean? = null
) : Serializable
