package com.zomato.ui.atomiclib.data.interfaces

/** An item of a grid that knows its place (from 1) among the grid's items. */
interface GridPositionHolder {
    var gridItemPosition: Int?
    var totalGridItems: Int?
}
