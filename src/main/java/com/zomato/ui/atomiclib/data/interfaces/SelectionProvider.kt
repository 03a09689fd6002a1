package com.zomato.ui.atomiclib.data.interfaces

/** A selectable snippet with its id and the group within which one is selected. */
interface SelectionProvider : SelectableData, Identifiable {
    val groupId: String?
}
