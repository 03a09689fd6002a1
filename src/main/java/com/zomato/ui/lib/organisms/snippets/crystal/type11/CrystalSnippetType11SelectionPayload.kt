/*
 * Partial-rebind payload carrying a type-11 snippet's new selection state, which may be null.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type11

import java.io.Serializable

data class CrystalSnippetType11SelectionPayload(val isSelected: Boolean? = null) : Serializable
