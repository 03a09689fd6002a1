/*
 * A mutable holder for one menu AR metrics event. Every field defaults to null except the event
 * name, which starts as EVENT_NAME_UNSPECIFIED, so callers set only what an event carries.
 */
package com.library.zomato.jumbo2.tables

/**
 * Being a data class, it gets equals, hashCode and copy over all seventeen properties.
 */
data class Builder(
    var eventName: EventName = EventName.EVENT_NAME_UNSPECIFIED,
    var resID: Int? = null,
    var catalogueID: String? = null,
    var categoryName: String? = null,
    var subCategoryName: String? = null,
    var loadTime: Int? = null,
    var categoryCount: Int? = null,
    var itemCount: Int? = null,
    var subcategoryCount: Int? = null,
    var arSource: ArSource? = null,
    var tapType: TapType? = null,
    var itemRank: Int? = null,
    var categoryRank: Int? = null,
    var modelSource: ModelSource? = null,
    var popupActionType: PopupActionType? = null,
    var errorMessage: String? = null,
    var buttonText: String? = null
)
