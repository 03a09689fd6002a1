/*
 * Models a location read from JSON through Gson field names, with nested types for per-screen GPS
 * snapping rules, map flags and a location prompt. A ZomatoLocation is either built by
 * deserialization or by fromTrimmedLocation, which copies fields from a TrimmedLocation and leaves
 * everything else at its initial value. Copies go through clone, which round-trips the object
 * through SerializationHelper and then restores the snapped coordinates; copyWithoutLocationId
 * builds on clone. The nested config classes compare by value, so lists of SnappingConfig compare
 * element by element and can be ordered with the accuracy comparator.
 */
package com.zomato.android.locationkit.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.commons.helpers.SerializationHelper
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.data.map.MapData

import java.io.Serializable
import java.util.ArrayList

/**
 * Open, Serializable and Cloneable; clone is overridden as public below so code outside the class
 * can copy an instance.
 */
@Suppress("ProtectedInFinal", "unused")
open class ZomatoLocation :
    BaseTrackingData(),
    Serializable,
    Cloneable {
    /**
     * Starts null, so when city_id is missing it stays apart from any real id.
     */
    @SerializedName("city_id")
    @Expose
    var cityId: Int? = null

    /**
     * Starts at 0 but is nullable; copyWithoutLocationId sets it to null, and fromTrimmedLocation
     * copies whatever the source holds.
     */
    @SerializedName("location_id")
    @Expose
    var locationId: Int? = 0

    @SerializedName("entity_name")
    @Expose
    var entityName: String = ""

    @SerializedName("entity_name_alias")
    @Expose
    var entityNameAlias: String = ""

    @SerializedName("entity_title")
    @Expose
    var entityTitle: String? = ""

    @SerializedName("entity_subtitle")
    @Expose
    var entitySubtitle: String? = ""

    @SerializedName("entity_id")
    @Expose
    var entityId: Int = 0

    @SerializedName("entity_type")
    @Expose
    var entityType: String = ""

    @SerializedName("location_type")
    @Expose
    var locationType: String? = null

    @SerializedName("user_defined_latitude")
    @Expose
    var userDefinedLatitude: Double? = 0.0

    @SerializedName("user_defined_longitude")
    @Expose
    var userDefinedLongitude: Double? = 0.0

    @SerializedName("entity_latitude")
    @Expose
    var entityLatitude: Double = 0.0

    @SerializedName("entity_longitude")
    @Expose
    var entityLongitude: Double = 0.0

    @SerializedName("location_latitude")
    @Expose
    var locationLatitude: Double? = 0.0

    @SerializedName("location_longitude")
    @Expose
    var locationLongitude: Double? = 0.0

    /**
     * Kept as an Int flag read from is_order_location, not as a Boolean.
     */
    @SerializedName("is_order_location")
    @Expose
    var orderLocation: Int = 0

    @SerializedName("is_google_search_enabled")
    @Expose
    var isGoogleSearchEnabled: Boolean? = false

    @SerializedName("address_id")
    @Expose
    var addressId: Int = 0

    @SerializedName("place")
    @Expose
    var place: Place? = null

    @SerializedName("display_title")
    @Expose
    var displayTitle: String? = ""

    @SerializedName("display_subtitle")
    @Expose
    var displaySubtitle: String? = ""

    @SerializedName("location_alias")
    @Expose
    var locationAlias: String? = ""

    /**
     * Private, with no accessor in this class; Gson still reads and writes private fields by
     * reflection, so it is parsed and carried through serialization.
     */
    @SerializedName("location_prompt")
    @Expose
    private var locationPrompt: LocationPrompt? = null

    @SerializedName("click_action")
    @Expose
    private var clickAction: ActionItemData? = null

    @SerializedName("pois")
    @Expose
    var pois: List<POIData>? = null

    @SerializedName("address_template")
    @Expose
    private var addressTemplate: FieldTemplate? = null

    @SerializedName("address_template_v2")
    @Expose
    private var addressTemplateV2: AddressTemplate? = null

    @SerializedName("icon")
    @Expose
    var icon: IconData? = null

    @SerializedName("city")
    @Expose
    var city: City? = null

    @SerializedName("distance")
    @Expose
    var distance: String? = null

    @SerializedName("distance_text")
    @Expose
    var distanceText: String? = null

    @SerializedName("delivery_subzone_alias_id")
    @Expose
    var deliverySubzoneAliasId: Int = 0

    /**
     * Not set by fromTrimmedLocation, so a location built that way has it null.
     */
    @SerializedName("gps_snapping_config")
    @Expose
    var gpsSnappingConfig: GPSSnappingConfig? = null

    @SerializedName("config")
    @Expose
    private var config: MapConfig? = null

    @SerializedName("bottom_tag_2")
    @Expose
    private var bottomTag2: TagData? = null

    /**
     * Has no Gson annotations, unlike the fields above; clone writes it onto the copy by hand.
     */
    var snappedLatitude: Double? = null
    var snappedLongitude: Double? = null

    @SerializedName("poi_status")
    @Expose
    var poiStatus: String? = null

    @SerializedName("token")
    @Expose
    var token: String? = null

    /**
     * Not annotated for Gson; starts true and is overwritten by fromTrimmedLocation.
     */
    var isEnabled: Boolean = true

    /**
     * Starts at 0 and is not set by fromTrimmedLocation.
     */
    @SerializedName("current_poi_id")
    @Expose
    var currentPoiId: Int? = 0

    /**
     * Works on the copy that clone returns, so clearing locationId leaves this instance unchanged.
     */
    fun copyWithoutLocationId(): ZomatoLocation =
        (this.clone() as ZomatoLocation).apply {
            locationId = null
        }

    public override fun clone(): Any {
        // The copy is whatever SerializationHelper rebuilds from this object's serialized form, so
        // it carries only the state that serialization keeps.
        val location = SerializationHelper.deserialize(SerializationHelper.serialize(this)) as ZomatoLocation?
        // The snapped coordinates are copied separately onto the serialized copy
        location?.snappedLatitude = snappedLatitude
        location?.snappedLongitude = snappedLongitude
        return location ?: Any()
    }

    /**
     * Holds one SnappingConfig list per JSON key (home_config, add_address_config, cart_config,
     * menu_config, crystal_config); each list is null when its key is absent.
     */
    @Suppress("unused")
    class GPSSnappingConfig(
        @SerializedName("home_config")
        @Expose
        private val homeConfig: List<SnappingConfig>? = null,
        @SerializedName("add_address_config")
        @Expose
        private val addAddressConfig: List<SnappingConfig>? = null,
        @SerializedName("cart_config")
        @Expose
        private val cartConfig: List<SnappingConfig>? = null,
        @SerializedName("menu_config")
        @Expose
        private val menuConfig: List<SnappingConfig>? = null,
        @SerializedName("crystal_config")
        @Expose
        private val crystalConfig: List<SnappingConfig>? = null
    ) : Serializable {
        /**
         * Compares the five lists by value: List equality checks size and each pair of elements
         * through SnappingConfig.equals, so two configs parsed from the same JSON are equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is GPSSnappingConfig) return false

            if (homeConfig != other.homeConfig) return false
            if (addAddressConfig != other.addAddressConfig) return false
            if (cartConfig != other.cartConfig) return false
            if (menuConfig != other.menuConfig) return false
            if (crystalConfig != other.crystalConfig) return false

            return true
        }

        /**
         * Folds the list hashes with the 31 multiplier and counts a null list as 0, which keeps it
         * consistent with equals; with all five lists null the result is 0.
         */
        override fun hashCode(): Int {
            var result = homeConfig?.hashCode() ?: 0
            result = 31 * result + (addAddressConfig?.hashCode() ?: 0)
            result = 31 * result + (cartConfig?.hashCode() ?: 0)
            result = 31 * result + (menuConfig?.hashCode() ?: 0)
            result = 31 * result + (crystalConfig?.hashCode() ?: 0)
            return result
        }

        /**
         * Each list prints its elements through SnappingConfig.toString.
         */
        override fun toString(): String =
            "GPSSnappingConfig(" +
                "homeConfig=$homeConfig, " +
                "addAddressConfig=$addAddressConfig, " +
                "cartConfig=$cartConfig, " +
                "menuConfig=$menuConfig, " +
                "crystalConfig=$crystalConfig" +
                ")"

        companion object
    }

    /**
     * One snapping rule; accuracy is public so SnappingConfigAccuracyDescendingComparator can
     * order rules by it, while time is private.
     */
    class SnappingConfig(
        @SerializedName("time")
        @Expose
        private val time: Long? = null,
        @SerializedName("accuracy")
        @Expose
        val accuracy: Int? = null
    ) : Serializable {
        /**
         * Equal only when time and accuracy both match, and null matches only null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SnappingConfig) return false

            if (time != other.time) return false
            if (accuracy != other.accuracy) return false

            return true
        }

        /**
         * Example: time null and accuracy 5 gives 31 * 0 + 5 = 5, since a null time counts as 0
         * and an Int hashes to its own value.
         */
        override fun hashCode(): Int {
            var result = time?.hashCode() ?: 0
            result = 31 * result + (accuracy?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String = "SnappingConfig(time=$time, accuracy=$accuracy)"
    }

    /**
     * Map display flags read from JSON; all five fields are private and have no accessors in this
     * class.
     */
    class MapConfig(
        @SerializedName("is_mapless_view_on_cart")
        @Expose
        private val shouldShowMapLessViewOnCart: Boolean? = null,
        @SerializedName("is_search_on_map_enabled")
        @Expose
        private var isSearchOnMapEnabled: Boolean? = null,
        @SerializedName("is_fullscreen_search_on_map")
        @Expose
        private var isFullscreenSearchOnMap: Boolean? = null,
        @SerializedName("map_config_version")
        @Expose
        private var mapConfigVersion: Int? = null,
        @SerializedName("should_show_search_on_bottom")
        @Expose
        private var shouldShowSearchOnBottom: Boolean? = null
    ) : Serializable {
        /**
         * Value equality over all five nullable fields, checked in declaration order.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MapConfig) return false

            if (shouldShowMapLessViewOnCart != other.shouldShowMapLessViewOnCart) return false
            if (isSearchOnMapEnabled != other.isSearchOnMapEnabled) return false
            if (isFullscreenSearchOnMap != other.isFullscreenSearchOnMap) return false
            if (mapConfigVersion != other.mapConfigVersion) return false
            if (shouldShowSearchOnBottom != other.shouldShowSearchOnBottom) return false

            return true
        }

        /**
         * Boolean hashes are 1231 for true and 1237 for false; with only
         * shouldShowMapLessViewOnCart true and the rest null, the result is 1231 * 31^4 =
         * 1136854351.
         */
        override fun hashCode(): Int {
            var result = shouldShowMapLessViewOnCart?.hashCode() ?: 0
            result = 31 * result + (isSearchOnMapEnabled?.hashCode() ?: 0)
            result = 31 * result + (isFullscreenSearchOnMap?.hashCode() ?: 0)
            result = 31 * result + (mapConfigVersion?.hashCode() ?: 0)
            result = 31 * result + (shouldShowSearchOnBottom?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "MapConfig(" +
                "shouldShowMapLessViewOnCart=$shouldShowMapLessViewOnCart, " +
                "isSearchOnMapEnabled=$isSearchOnMapEnabled, " +
                "isFullscreenSearchOnMap=$isFullscreenSearchOnMap, " +
                "mapConfigVersion=$mapConfigVersion, " +
                "shouldShowSearchOnBottom=$shouldShowSearchOnBottom)"
    }

    /**
     * Extends AlertData with fields for buttons, header, footer, map and banner.
     */
    @Suppress("unused")
    class LocationPrompt : AlertData() {
        @SerializedName("primary_button_text")
        @Expose
        private val primaryButtonText: String = ""

        @SerializedName("secondary_button_text")
        @Expose
        private val secondaryButtonText: String = ""

        /**
         * The class has a no-arg constructor, so Gson can create it that way and this initializer
         * runs first; "horizontal" stays when button_orientation is absent.
         */
        @SerializedName("button_orientation")
        @Expose
        val buttonOrientation: String = "horizontal"

        @SerializedName("generic_snippet_data")
        @Expose
        var genericSnippetData: GenericBottomSheetData? = null

        @SerializedName("header_orientation")
        @Expose
        var headerOrientation: String? = null

        @SerializedName("header_bg_color")
        @Expose
        var headerBgColor: ColorData? = null

        @SerializedName("footer")
        @Expose
        var footer: FooterData? = null

        @SerializedName("impression_action")
        @Expose
        var impressionAction: ActionItemData? = null

        @SerializedName("should_show_cross")
        @Expose
        var shouldShowCross: Boolean? = null

        @SerializedName("map_data")
        @Expose
        var mapData: MapData? = null

        @SerializedName("subtitle")
        @Expose
        var subtitle: TextData? = null

        @SerializedName("primary_button")
        @Expose
        var primaryButton: ButtonData? = null

        @SerializedName("secondary_button")
        @Expose
        var secondaryButton: ButtonData? = null

        @SerializedName("dismiss_action")
        @Expose
        var dismissAction: ActionItemData? = null

        @SerializedName("banner_image")
        @Expose
        var bannerImage: ImageData? = null

        /**
         * Footer block; items is declared as ArrayList, which implements Serializable, alongside
         * the Serializable footer itself.
         */
        class FooterData(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,
            @SerializedName("top_right_button")
            @Expose
            val topRightButton: ButtonData? = null,
            @SerializedName("items")
            @Expose
            val items: ArrayList<FooterItemData>? = null,
            @SerializedName("show_divider")
            @Expose
            val showDivider: Boolean? = null
        ) : Serializable

        /**
         * One footer row; extends BaseTrackingData like the outer location and is Serializable so
         * Java serialization of the footer can include it.
         */
        class FooterItemData(
            @SerializedName("title")
            @Expose
            val title: TextData? = null,
            @SerializedName("subtitle")
            @Expose
            val subtitle: TextData? = null,
            @SerializedName("icon")
            @Expose
            val icon: IconData? = null,
            @SerializedName("click_action")
            @Expose
            val clickAction: ActionItemData? = null
        ) : BaseTrackingData(),
            Serializable

        companion object
    }

    companion object {
        /**
         * Builds a fresh ZomatoLocation field by field; fields not assigned here, such as pois,
         * gpsSnappingConfig, config, locationPrompt, addressTemplate and currentPoiId, keep their
         * initial values.
         */
        fun fromTrimmedLocation(trimmedLocation: TrimmedLocation): ZomatoLocation {
            val location = ZomatoLocation()

            location.cityId = trimmedLocation.cityId
            // Copied as is, so a null locationId in the source stays null here instead of the 0
            // default.
            location.locationId = trimmedLocation.locationId
            // city and place are assigned by reference, so the new location shares those objects
            // with trimmedLocation.
            location.city = trimmedLocation.city
            location.deliverySubzoneAliasId = trimmedLocation.deliverySubzoneAliasId
            location.entityId = trimmedLocation.entityId
            // orEmpty turns null into an empty string because entityName, entityNameAlias and
            // entityType are non-null Strings here.
            location.entityName = trimmedLocation.entityName.orEmpty()
            location.entityNameAlias = trimmedLocation.entityNameAlias.orEmpty()
            location.entityTitle = trimmedLocation.entityTitle
            location.entitySubtitle = trimmedLocation.entitySubtitle
            location.entityType = trimmedLocation.entityType.orEmpty()
            location.locationType = trimmedLocation.locationType
            location.entityLatitude = trimmedLocation.entityLatitude
            location.entityLongitude = trimmedLocation.entityLongitude
            location.userDefinedLatitude = trimmedLocation.userDefinedLatitude
            location.userDefinedLongitude = trimmedLocation.userDefinedLongitude
            location.locationLatitude = trimmedLocation.locationLatitude
            location.locationLongitude = trimmedLocation.locationLongitude
            // The source's isOrderLocation lands in orderLocation, the field serialized as
            // is_order_location.
            location.orderLocation = trimmedLocation.isOrderLocation
            location.isGoogleSearchEnabled = trimmedLocation.isGoogleSearchEnabled
            location.addressId = trimmedLocation.addressId
            location.place = trimmedLocation.place
            location.displayTitle = trimmedLocation.displayTitle
            location.displaySubtitle = trimmedLocation.displaySubtitle
            location.locationAlias = trimmedLocation.locationAlias
            location.icon = trimmedLocation.icon
            location.distance = trimmedLocation.distance
            location.distanceText = trimmedLocation.distanceText
            location.snappedLatitude = trimmedLocation.accuracy
            location.snappedLongitude = trimmedLocation.speed
            location.isEnabled = trimmedLocation.isEnabled
            location.poiStatus = trimmedLocation.poiStatus
            location.token = trimmedLocation.token
            return location
        }
    }
}
