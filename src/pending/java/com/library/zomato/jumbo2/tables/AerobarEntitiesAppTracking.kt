/*
 * Holds one tracking record for aerobar entities together with value-based equality, hashing and a
 * readable string form. All twelve constructor fields are private and are read only by equals,
 * hashCode and toString, so two records are equal exactly when every field matches. The nested
 * AerobarEntityTrackingObject applies the same scheme to each entry of aerobarEntitiesObjects, and
 * list equality on that field relies on it. The two nested enums supply the status values.
 */
package com.library.zomato.jumbo2.tables

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and has no default, so a caller must pass all twelve arguments in this
 * order. A null field still takes part in equals and hashCode, matching only another null.
 */
class AerobarEntitiesAppTracking(
        private val appMetaData: AppMetaData?,
        private val eventName:String?,
        private val resId:String?,
        private val containerResIds: List<String>?,
        private val checkoutAllStatus: CheckoutStatus?,
        private val tapSourceStatus: TapSourceStatus?,
        private val aerobarEntitiesObjects: List<AerobarEntityTrackingObject>?,
        private val aerobarMultiResCheckoutAvailabilityStatus: Boolean?,
        private val multicartEducationImpressionCountEligibility: Boolean?,
        private val firstHomeCallProcessed: Boolean?,
        private val userFirstVisitMenuCart: Boolean?,
        private val homeBlockerItemShown: Boolean?
) {

    /**
     * Ordinals run from 0 to 2 in declaration order, so CHECKOUT_STATUS_UNSPECIFIED is ordinal 0,
     * and reordering entries changes their ordinal values.
     */
    enum class CheckoutStatus {
        CHECKOUT_STATUS_UNSPECIFIED,
        CHECKOUT_STATUS_ENABLED,
        CHECKOUT_STATUS_DISABLED;
        companion object
    }

    class AerobarEntityTrackingObject(
            @Expose @SerializedName("res_id") val resId: String? = null,
            @Expose @SerializedName("rank") private val rank: String? = null,
            @Expose @SerializedName("number_of_items") private val numberOfItems: Int? = null,
            @Expose @SerializedName("items_amount") private val itemsAmount: Float? = null,
            @Expose @SerializedName("is_serviceable") private val isServiceable: String? = null,
            @Expose @SerializedName("displayed_item") private val displayedItem: String? = null
    ):Serializable {
        /**
         * Compares all six fields pairwise with ==, so null matches only null. hashCode below
         * reads the same six fields, which keeps equal objects at equal hashes.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AerobarEntityTrackingObject) return false

            if (resId != other.resId) return false
            if (rank != other.rank) return false
            if (numberOfItems != other.numberOfItems) return false
            if (itemsAmount != other.itemsAmount) return false
            if (isServiceable != other.isServiceable) return false
            if (displayedItem != other.displayedItem) return false

            return true
        }

        /**
         * Starts from resId's hash, then for each later field multiplies by 31 and adds that
         * field's hash, using 0 for null. For example, with every field null the result is 0, and
         * with only resId set to hash h it is h·31^5 = 28629151·h, wrapping on Int overflow.
         */
        override fun hashCode(): Int {
            var result = resId?.hashCode() ?: 0
            result = 31 * result + (rank?.hashCode() ?: 0)
            result = 31 * result + (numberOfItems?.hashCode() ?: 0)
            result = 31 * result + (itemsAmount?.hashCode() ?: 0)
            result = 31 * result + (isServiceable?.hashCode() ?: 0)
            result = 31 * result + (displayedItem?.hashCode() ?: 0)
            return result
        }

        /**
         * The count is printed under the label numOfItems rather than the field name
         * numberOfItems, so text matching on this output must use that label.
         */
        override fun toString(): String {
            return "AerobarEntityTrackingObject(" +
                    "resId=$resId, " +
                    "rank=$rank, " +
                    "numOfItems=$numberOfItems, " +
                    "itemsAmount=$itemsAmount, " +
                    "isServiceable=$isServiceable, " +
                    "displayedItem=$displayedItem" +
                    ")"
        }
    }

    /**
     * TAP_SOURCE_STATUS_UNSPECIFIED comes first, giving it ordinal 0 like
     * CHECKOUT_STATUS_UNSPECIFIED above.
     */
    enum class TapSourceStatus {
        TAP_SOURCE_STATUS_UNSPECIFIED,
        TAP_SOURCE_STATUS_AEROBAR,
        TAP_SOURCE_STATUS_AEROBAR_LIST;

        companion object
    }

    class Builder {

    }

    companion object {}

    /**
     * Compares field by field in constructor order. appMetaData uses its own type's equals, the
     * two lists compare element by element in order, and the enums compare by identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AerobarEntitiesAppTracking) return false

        if (appMetaData != other.appMetaData) return false
        if (eventName != other.eventName) return false
        if (resId != other.resId) return false
        if (containerResIds != other.containerResIds) return false
        if (checkoutAllStatus != other.checkoutAllStatus) return false
        if (tapSourceStatus != other.tapSourceStatus) return false
        if (aerobarEntitiesObjects != other.aerobarEntitiesObjects) return false
        if (aerobarMultiResCheckoutAvailabilityStatus != other.aerobarMultiResCheckoutAvailabilityStatus) return false
        if (multicartEducationImpressionCountEligibility != other.multicartEducationImpressionCountEligibility) return false
        if (firstHomeCallProcessed != other.firstHomeCallProcessed) return false
        if (userFirstVisitMenuCart != other.userFirstVisitMenuCart) return false
        if (homeBlockerItemShown != other.homeBlockerItemShown) return false

        return true
    }

    /**
     * Uses the same 31-multiplier chain as the nested class over the twelve fields, in the order
     * equals checks them. The enum fields contribute Enum.hashCode, which is identity-based, so
     * the result can differ between process runs and should not be stored.
     */
    override fun hashCode(): Int {
        var result = appMetaData?.hashCode() ?: 0
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (resId?.hashCode() ?: 0)
        result = 31 * result + (containerResIds?.hashCode() ?: 0)
        result = 31 * result + (checkoutAllStatus?.hashCode() ?: 0)
        result = 31 * result + (tapSourceStatus?.hashCode() ?: 0)
        result = 31 * result + (aerobarEntitiesObjects?.hashCode() ?: 0)
        result = 31 * result + (aerobarMultiResCheckoutAvailabilityStatus?.hashCode() ?: 0)
        result = 31 * result + (multicartEducationImpressionCountEligibility?.hashCode() ?: 0)
        result = 31 * result + (firstHomeCallProcessed?.hashCode() ?: 0)
        result = 31 * result + (userFirstVisitMenuCart?.hashCode() ?: 0)
        result = 31 * result + (homeBlockerItemShown?.hashCode() ?: 0)
        return result
    }

    /**
     * appMetaData and both lists are rendered through their own toString, so each entity appears
     * as an AerobarEntityTrackingObject(...) string inside brackets.
     */
    override fun toString(): String {
        return "AerobarEntitiesAppTracking(" +
                "appMetaData=$appMetaData, " +
                "eventName=$eventName, " +
                "resId=$resId, " +
                "containerResIds=$containerResIds, " +
                "checkoutAllStatus=$checkoutAllStatus, " +
                "tapSourceStatus=$tapSourceStatus, " +
                "aerobarEntitiesObjects=$aerobarEntitiesObjects, " +
                "aerobarMultiResCheckoutAvailabilityStatus=$aerobarMultiResCheckoutAvailabilityStatus, " +
                "multicartEducationImpressionCountEligibility=$multicartEducationImpressionCountEligibility, " +
                "firstHomeCallProcessed=$firstHomeCallProcessed, " +
                "userFirstVisitMenuCart=$userFirstVisitMenuCart, " +
                "homeBlockerItemShown=$homeBlockerItemShown" +
                ")"
    }


}
