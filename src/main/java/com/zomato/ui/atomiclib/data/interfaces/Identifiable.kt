/*
 * Requires a nullable string id, so an implementer can report that it has none.
 */
package com.zomato.ui.atomiclib.data.interfaces

interface Identifiable {
    val id: String?
}
