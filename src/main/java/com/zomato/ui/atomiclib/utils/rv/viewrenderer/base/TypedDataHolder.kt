/*
 * Marker interface with no members, typed to a NestedSnippetContainer subtype.
 */
package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import com.zomato.ui.atomiclib.utils.rv.data.NestedSnippetContainer

interface TypedDataHolder<T: NestedSnippetContainer>
