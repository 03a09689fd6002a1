/*
 * Models one transactions tab category parsed from JSON. It carries a title, a selection flag, an
 * id, a list of TransactionItemData rows, empty-state content, a should_load_more flag and a
 * postback_params string. The id is stored in the private categoryId and exposed only through the
 * read-only Identifiable id. The hand-written equals and hashCode use all seven fields, including
 * the mutable ones. Reassigning isSelected or transactionsList while the object sits in a hashed
 * collection therefore changes its hash and can make it unreachable there.
 */
package com.zomato.ui.lib.organisms.snippets.transactionsTabData

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

class TransactionCategoryData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("is_selected")
    @Expose
    var isSelected: Boolean? = false,
    @SerializedName("id")
    @Expose
    private var categoryId: String? = null,
    @SerializedName("items")
    @Expose
    var transactionsList: List<TransactionItemData>? = null,
    @SerializedName("empty_state_object")
    @Expose
    var tabsEmptyStateData: TabsEmptyStateData? = null,
    @SerializedName("should_load_more")
    @Expose
    var shouldLoadMore : Boolean ? = null,
    @SerializedName("postback_params")
    @Expose
    var postBackParams: String? = null,
    ): TitleProvider,Identifiable,Serializable {

    /**
     * Exposes the private categoryId read-only, so callers can't reassign the id through this
     * property.
     */
    override val id: String?
        get() = categoryId

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TransactionCategoryData

        if (titleData != other.titleData) return false
        if (isSelected != other.isSelected) return false
        if (categoryId != other.categoryId) return false
        // List equality applies here, so two categories match only when their items are equal
        // pairwise and in the same order under TransactionItemData.equals; two null lists also
        // match.
        if (transactionsList != other.transactionsList) return false
        if (tabsEmptyStateData != other.tabsEmptyStateData) return false
        if (shouldLoadMore != other.shouldLoadMore) return false
        if (postBackParams != other.postBackParams) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, with multiplier 31 and null counting as 0. If
     * only isSelected is false and all else is null, the result is 1237 * 31^5, wrapping on Int
     * overflow.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (isSelected?.hashCode() ?: 0)
        result = 31 * result + (categoryId?.hashCode() ?: 0)
        result = 31 * result + (transactionsList?.hashCode() ?: 0)
        result = 31 * result + (tabsEmptyStateData?.hashCode() ?: 0)
        result = 31 * result + (shouldLoadMore?.hashCode() ?: 0)
        result = 31 * result + (postBackParams?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        // Prints the private categoryId under the label id, matching the public property name.
        return "TransactionCategoryData(titleData=$titleData, isSelected=$isSelected, id=$categoryId, transactionsList=$transactionsList, tabsEmptyStateData=$tabsEmptyStateData, shouldLoadMore=$shouldLoadMore, postBackParams=$postBackParams)"
    }

}
