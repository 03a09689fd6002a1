/*
 * Models one saved user address as Gson reads it from JSON, including place, ids, address text and
 * alias, subzones, minimum-order and extra-charge values, coordinates, pin state, and display data
 * such as icon, button, tags and snippet data. Gson builds instances through the no-arg
 * constructor, so any key missing from the JSON keeps that constructor's default. Most yes/no
 * values are ints, and only isEnabled and isPinned are booleans. Cloning copies every field
 * shallowly except the extra delivery charge, which gets its own copy.
 */
package com.zomato.android.locationkit.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zomato.android.locationkit.utils.ErrorLogger;
import com.zomato.ui.atomiclib.data.ColorData;
import com.zomato.ui.atomiclib.data.IconData;
import com.zomato.ui.atomiclib.data.TagData;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.lib.snippets.SnippetResponseData;

import java.io.Serializable;
import java.util.List;

public class UserAddress implements Serializable,Cloneable {

    @Expose
    @SerializedName("place")
    private Place place;

    @Expose
    @SerializedName("id")
    int addressId;
    @Expose
    @SerializedName("address")
    String address;
    @Expose
    @SerializedName("address_type")
    String addressType;
    @Expose
    @SerializedName("alias")
    String alias;
    @Expose
    @SerializedName("subzone_id")
    int subzoneId;
    @Expose
    @SerializedName("subzone_name")
    String subzoneName;
    /**
     * With no SerializedName, Gson reads and writes this field under its Java name isEnabled,
     * unless a field naming policy changes that.
     */
    @Expose
    boolean isEnabled;
    @Expose
    @SerializedName("delivery_subzone_id")
    int deliverySubzoneId;
    @Expose
    @SerializedName("delivery_subzone_name")
    String deliverySubzoneName;
    @Expose
    @SerializedName("instructions")
    String instructions;
    /**
     * Stored as an int flag rather than a boolean, and the no-arg constructor sets it to 0.
     */
    @Expose
    @SerializedName("is_delivery_location_for_restaurant")
    int isDeliveryLocationForRestaurant;

    @SerializedName("is_order_location")
    @Expose
    private int isOrderLocation;

    @Expose
    @SerializedName("min_order")
    double minOrder;

    @Expose
    @SerializedName("accept_below_min_order")
    int acceptBelowMinOrder;

    @Expose
    @SerializedName("extra_charge_min_order")
    double extraChargeMinOrder;

    @Expose
    @SerializedName("full_address_text")
    public String fullAddressText;

    @Expose
    @SerializedName("address_title")
    public String addressTitle;

    @Expose
    @SerializedName("min_delivery_amount")
    private double minDeliveryAmount;

    @Expose
    @SerializedName("extra_delivery_charge_amount")
    private double extraDeliveryChargeAmount;

    @Expose
    @SerializedName("always_apply_delivery_charges")
    private int alwaysApplyDeliveryCharges;

    /**
     * Nested charge record, the only field that clone copies deeply. It is null when the object is
     * built through the coordinate constructor.
     */
    @Expose
    @SerializedName("extra_delivery_charge")
    private ExtraDeliveryChargeBelowMinObject extraDeliveryCharge;

    @Expose
    @SerializedName("address_latitude")
    private double addressLatitude;

    @Expose
    @SerializedName("address_longitude")
    private double addressLongitude;

    @Expose
    @SerializedName("is_pin_required")
    private int isPinRequired;

    @Expose
    @SerializedName("is_pinned")
    boolean isPinned;

    /**
     * The no-arg constructor defaults this to -1, unlike the other numeric fields, which default
     * to 0.
     */
    @Expose
    @SerializedName("pin_rank")
    int pinRank;

    @Expose
    @SerializedName("user_id")
    int userId;
    @Expose
    @SerializedName("city_id")
    private int cityId;

    @Expose
    @SerializedName("bg_color")
    ColorData bgColor;
    @Expose
    @SerializedName("bottom_tag_1")
    TagData bottomTag1;
    @Expose
    @SerializedName("bottom_tag_2")
    TagData bottomTag2;
    @Expose
    @SerializedName("pincode")
    String pincode;
    @Expose
    @SerializedName("entity_id")
    private int entityId;
    @Expose
    @SerializedName("entity_type")
    private String entityType;
    @Expose
    @SerializedName("error_message")
    private String errorMessage;

    /**
     * clone uses this to put in the charge's own copy after super.clone has shared the original
     * reference.
     */
    public void setExtraDeliveryCharge(ExtraDeliveryChargeBelowMinObject extraDeliveryCharge) {
        this.extraDeliveryCharge = extraDeliveryCharge;
    }

    @Expose
    @SerializedName("display_title")
    private String displayTitle;

    @Expose
    @SerializedName("display_subtitle")
    private String displaySubtitle;

    @Expose
    @SerializedName("icon")
    private IconData icon;

    @Expose
    @SerializedName("button")
    private ButtonData button;

    @Expose
    @SerializedName("configurable_actions")
    private List<ButtonData> configurableActions;

    @Expose
    @SerializedName("distance_text")
    private String distanceText;

    @Expose
    @SerializedName("ui_data")
    private List<SnippetResponseData> uiData;

    // Defaults are applied only here; the coordinate constructor below leaves them unset.
    public UserAddress() {
        address = "";
        alias = "";
        pincode = "";
        subzoneName = "";
        isEnabled = false;
        deliverySubzoneName = "";
        instructions = "";
        isDeliveryLocationForRestaurant = 0;
        isOrderLocation = 0;
        minOrder = 0;
        acceptBelowMinOrder = 0;
        extraChargeMinOrder = 0;
        fullAddressText = "";
        addressTitle = "";
        minDeliveryAmount = 0;
        extraDeliveryChargeAmount = 0;
        alwaysApplyDeliveryCharges = 0;
        // A fresh charge object keeps getExtraDeliveryCharge non-null for instances built here,
        // including those Gson builds when the key is missing.
        extraDeliveryCharge = new ExtraDeliveryChargeBelowMinObject();
        addressLatitude = 0;
        addressLongitude = 0;
        isPinRequired = 0;
        isPinned = false;
        pinRank = -1;
    }

    /**
     * Java defaults apply here, so every String field is null, pinRank is 0 and
     * extraDeliveryCharge is null. Only the id, the coordinates and the order-location flag are
     * set.
     */
    public UserAddress(int addressId, double addressLatitude, double addressLongitude, int isOrderLocation) {
        this.addressId = addressId;
        this.addressLatitude = addressLatitude;
        this.addressLongitude = addressLongitude;
        this.isOrderLocation = isOrderLocation;
    }

    public String getAddress() {
        return address;
    }

    public String getAlias() {
        return alias;
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies all fields by reference, so place, icon, button, tags, colors and
            // both lists stay shared with the original.
            UserAddress clone = (UserAddress) super.clone();

            // Instances from the coordinate constructor have no charge object, so the copy step is
            // skipped instead of calling clone on null.
            if(clone.getExtraDeliveryCharge() != null)
            {
                clone.setExtraDeliveryCharge((ExtraDeliveryChargeBelowMinObject) clone.getExtraDeliveryCharge().clone());
            }

            return clone;

        } catch (CloneNotSupportedException e) {
            ErrorLogger.Companion.logException(e);
            return new Object();
        }
    }

    /**
     * Comes only from the city_id key, and both constructors leave it at 0.
     */
    public int getCityId()
    {
        return cityId;
    }

    /**
     * Wraps an address under the JSON key address, and the initializer supplies a default
     * UserAddress when that key is absent.
     */
    public static class Container implements Serializable {
        @Expose
        @SerializedName("address")
        private UserAddress address = new UserAddress();
    }

    public String getDeliverySubzoneName() {
        return deliverySubzoneName;
    }

    public String getDisplaySubtitle() {
        return displaySubtitle;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public String getDistanceText() {
        return distanceText;
    }

    public int getEntityId() {
        return entityId;
    }

    public String getEntityType() {
        return entityType;
    }

    public ExtraDeliveryChargeBelowMinObject getExtraDeliveryCharge() {
        return extraDeliveryCharge;
    }

    public IconData getIcon() {
        return icon;
    }

    /**
     * Returns the value mapped from the JSON key id.
     */
    public int getId() { return addressId; }

    /**
     * Int flag from is_order_location, which stays 0 unless the JSON or the coordinate constructor
     * sets it.
     */
    public int getIsOrderLocation() {
        return isOrderLocation;
    }

    public double getAddressLatitude() { return addressLatitude; }

    public double getAddressLongitude() { return addressLongitude; }

    /**
     * Neither constructor sets this, so it is null unless Gson reads a place key.
     */
    public Place getPlace() { return place; }
}
