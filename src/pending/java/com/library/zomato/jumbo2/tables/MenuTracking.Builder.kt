/*
 * Holds one menu tracking event in a nested immutable data class. It mixes scalar fields with
 * catalogue, category and subcategory lists and one stories entry.
 */
package com.library.zomato.jumbo2.tables

import com.library.zomato.jumbo2.tables.data.CatalogueData
import com.library.zomato.jumbo2.tables.data.CategoryData
import com.library.zomato.jumbo2.tables.data.StoriesData
import com.library.zomato.jumbo2.tables.data.SubcategoryData

import java.util.ArrayList

class MenuTracking {

    /**
     * The list properties are vals typed as ArrayList, so their contents stay mutable and shared
     * with the caller. The generated copy() is shallow and reuses the same lists.
     */
    data class Builder(

        val eventName: MenuTrackingEvent = MenuTrackingEvent.EVENT_UNSPECIFIED,
        val eventType: MenuEventType? = null,
        val resID: Int? = null,
        val catalogueListData: ArrayList<CatalogueData>? = null,
        val categoryListData: ArrayList<CategoryData>? = null,
        val subcategoryListData: ArrayList<SubcategoryData>? = null,
        val storyData: StoriesData? = null,
        val actionSource: String? = null,
        val price: String? = null,
        val rank: Int? = null,
        val additionalText: String? = null,
        val id: String? = null,
        val count: Int? = null,
        val collectionInfo: String? = null,
        val variantId: String? = null,
        val type: String? = null

    )
}
