package com.zomato.ui.atomiclib.data.interfaces

/** A row that belongs to a group, known by the group's id. */
interface ParentIdProvider {
    var parentId: String?
}
