package com.zomato.ui.atomiclib.data.interfaces

/**
 * Data that a list finds again by its id (to update or remove it).
 */
interface IdentifiableData {
    val id: String?
}
