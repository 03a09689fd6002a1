/*
 * Immutable menu FAB rail event record: eventName defaults to EVENT_UNSPECIFIED, every other field
 * defaults to null.
 */
package com.library.zomato.jumbo2.tables

class MenuFabRailTracking {

    data class Builder(

        val eventName: MenuFabRailEvent = MenuFabRailEvent.EVENT_UNSPECIFIED,
        val resID: Int? = null,
        val categoryName: String? = null,
        val categoryCount: Int? = null,
        val categoryRank: Int? = null

    )
}
