/*
 * Implementers expose one read-write SnippetCornerRadiusData property, which may be null.
 */
package com.zomato.ui.atomiclib.utils

import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData

interface SnippetCornerRadiusProvider {
    var snippetCornerRadiusData: SnippetCornerRadiusData?
}
