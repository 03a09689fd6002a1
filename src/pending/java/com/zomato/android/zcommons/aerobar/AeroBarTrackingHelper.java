package com.zomato.android.zcommons.aerobar;

import android.text.TextUtils;

import com.library.zomato.jumbo2.Jumbo;
import com.library.zomato.jumbo2.tables.CustomEvent;
import com.zomato.android.zcommons.utils.TrackingUtils;

/**
 * AeroBar Tracking Helper
 * 
 * This helper class provides centralized tracking functionality for the AeroBar system.
 */
public class AeroBarTrackingHelper {
    /**
     * Builds tracking label from AeroBarData
     * @param data AeroBarData containing header information
     * @return String with the tracking label
     */
    public static String buildTrackingLabel(AeroBarData data) {
        // A null data object gives an empty label, never null.
        if (data == null) return "";
        
        // When the combined title is disabled, the tracking title is returned as is, and none of
        // the prefix or title checks below run.
        if (!AerobarManager.getInstance().isCombinedTitleEnabled()) {
            return data.getTrackingTitle();
        }

        // Combine the title prefix with the title when both are present
        if (data.getTitlePrefix() != null && !TextUtils.isEmpty(data.getTitlePrefix().getText()) &&
            data.getTitle() != null && !TextUtils.isEmpty(data.getTitle().getText())) {
            // Joined with a single space, for example prefix "Arriving in" and title "10 mins"
            // give "Arriving in 10 mins".
            return data.getTitlePrefix().getText() + " " + data.getTitle().getText();
        } else if (data.getTitle() != null && !TextUtils.isEmpty(data.getTitle().getText())) {
            // A missing or empty prefix leaves the title text alone.
            return data.getTitle().getText();
        }
        
        // A prefix with no title text still gives "", so a prefix is never sent by itself.
        return "";
    }
    

    
    // ===== ACTUAL TRACKING IMPLEMENTATION =====
    
    /**
     * Internal click tracking with aerobar-specific events
     * Uses the aerobar_click event with appropriate property names
     */
    private static void trackClick(AeroBarData data, String eventAction, String eventValue) {
        // For null data, the label, takeaway, remark and shop id below all fall back to "".
        String headerLabel = buildTrackingLabel(data);
        String takeaway = data != null && data.getTakeawayText() != null ? data.getTakeawayText() : "";
        String remark = data != null && data.getRemark() != null ? data.getRemark().getText() : "";
        String shopId = data != null ? String.valueOf(data.getShopId()) : "";

        AeroBarHelper.getLatestAerobarData();

        // Properties 2 and 4 both carry the id, 11 carries the value and 12 is always "".
        // trackClickWithDetails sends the same "aerobar_click" layout, so keep the slot numbers in
        // step between the two.
        Jumbo.logEvent(CustomEvent.builder().setEventName("aerobar_click")
                .setProperty1(data != null ? String.valueOf(data.getAerobarType()) : "")
                .setProperty2(data != null ? String.valueOf(data.getId()) : "")
                .setProperty3(eventAction)
                .setProperty4(data != null ? String.valueOf(data.getId()) : "")
                .setProperty5(data != null ? data.getBlueShield() : "")
                .setProperty6(headerLabel)
                .setProperty(7, data != null ? data.getIconId() : "")
                .setProperty(8, takeaway)
                .setProperty(9, remark)
                .setProperty(10, shopId)
                .setProperty(11, eventValue)
                .setProperty(12, "")
                .build());
    }
    
    /**
     * Tracking with additional custom parameters for advanced scenarios
     */
    private static void trackClickWithDetails(AeroBarData data, String eventAction, String eventValue, 
                                            String customParam1, String customParam2) {
        String headerLabel = buildTrackingLabel(data);
        String takeaway = data != null && data.getTakeawayText() != null ? data.getTakeawayText() : "";
        String remark = data != null && data.getRemark() != null ? data.getRemark().getText() : "";
        String shopId = data != null ? String.valueOf(data.getShopId()) : "";

        AeroBarHelper.getLatestAerobarData();

        // This is the same layout as trackClick, plus properties 14 and 15. Property 13 is never
        // set.
        Jumbo.logEvent(CustomEvent.builder().setEventName("aerobar_click")
                .setProperty1(data != null ? String.valueOf(data.getAerobarType()) : "")
                .setProperty2(data != null ? String.valueOf(data.getId()) : "")
                .setProperty3(eventAction)
                .setProperty4(data != null ? String.valueOf(data.getId()) : "")
                .setProperty5(data != null ? data.getBlueShield() : "")
                .setProperty6(headerLabel)
                .setProperty(7, data != null ? data.getIconId() : "")
                .setProperty(8, takeaway)
                .setProperty(9, remark)
                .setProperty(10, shopId)
                .setProperty(11, eventValue)
                .setProperty(12, "")
                .setProperty(14, customParam1)
                .setProperty(15, customParam2)
                .build());
    }
    
    /**
     * Fires a table event directly
     */
    private static void trackEventDirect(String eventName, String tableName, String label, String value) {
        // The arguments are positional: tableName, label and value end up in properties 1, 2 and
        // 3.
        trackTableEvent(eventName, tableName, label, value);
    }
    
    // ===== INSTRUMENTED METHODS - CALL THESE FROM AERO BAR TEMPLATES =====
    
    /**
     * Track body tap action
     * Used when user taps on the main content area of aerobar
     */
    public static void trackBodyTap(AeroBarData data) {
        // This sends only the interaction, with no table event, unlike the left and right action
        // taps.
        Jumbo.sendInteraction("aerobar_click", data.getId(), "", "aerobar_body", "button_tap");
    }
    
    /**
     * Direct utils tracking method with full control
     */
    public static void trackUsingUtils(String eventName, String tableName, String label, String value, String data) {
        // Passes every argument straight through, unchanged and in the same order.
        TrackingUtils.trackEvent(eventName, tableName, label, value, data);
    }
    
    /**
     * Track left action tap
     * Used when user taps on left action button/area
     */
    public static void trackLeftActionTap(AeroBarData data) {
        Jumbo.sendInteraction("aerobar_click", data.getId(), "", "aerobar_left_action", "button_tap");
        
        // A null or "" blue shield is replaced by the blue snippet text. With no blue snippet it
        // becomes null, so property 5 can be null.
        String blueShield = data.getBlueShield();
        // Fallback to blue snippet if blueshield is not available
        if (blueShield == null || blueShield.equals("")) {
            if(data.getBlueSnippet() != null)
                blueShield = data.getBlueSnippet().getText();
            else
                blueShield = null;
        }

        // Only properties 1, 2, 5 and 6 are set. Property 6 uses the raw tracking title, so the
        // combined-title setting has no effect here.
        Jumbo.logEvent(CustomEvent.builder().setEventName("aerobar_left_action")
                .setProperty1(String.valueOf(data.getAerobarType()))
                .setProperty2(String.valueOf(data.getId()))
                .setProperty5(blueShield)
                .setProperty6(data.getTrackingTitle())
                .build());
    }
    
    /**
     * Track right action tap
     * Used when user taps on right action button/area
     */
    public static void trackRightActionTap(AeroBarData data) {
        // There is no blue snippet fallback here, so property 5 is whatever getBlueShield returns.
        Jumbo.sendInteraction("aerobar_click", data.getId(), "", "aerobar_right_action", "button_tap");
        
        Jumbo.logEvent(CustomEvent.builder().setEventName("aerobar_right_action")
                .setProperty1(String.valueOf(data.getAerobarType()))
                .setProperty2(String.valueOf(data.getId()))
                .setProperty5(data.getBlueShield())
                .setProperty6(data.getTrackingTitle())
                .build());
    }
    
    /**
     * Click tracking with an action and an empty value
     */
    public static void trackClickWithLabel(AeroBarData data, String action) {
        // Property 11, the event value, is always "" on this path.
        trackClick(data, action, "");
    }
    
    /**
     * Enhanced click tracking with action, label, and custom properties
     * For detailed click tracking with analytics parameters
     */
    public static void trackDetailedClick(AeroBarData data, String action, String label, String customParam1, String customParam2) {
        // The label is sent as property 11, and the two custom params go to properties 14 and 15.
        trackClickWithDetails(data, action, label, customParam1, customParam2);
    }
    
    /**
     * Track table event by name (simple tracking)
     */
    public static void trackSimpleEvent(String eventName) {
        // Sends the event name with no properties.
        Jumbo.logEvent(CustomEvent.builder().setEventName(eventName).build());
    }
    
    /**
     * Track table events with a category, action and label
     */
    public static void trackTableEvent(String eventName, String category, String action, String label) {
        // Category, action and label map to properties 1, 2 and 3 in that order.
        Jumbo.logEvent(CustomEvent.builder().setEventName(eventName)
                .setProperty1(category)
                .setProperty2(action)
                .setProperty3(label)
                .build());
    }
    
    /**
     * Track event through a posted task
     */
    public static void trackEventAsync(String eventName, String category, String action, String label) {
        // The event is sent when the posted task runs, not before this method returns.
        Jumbo.postTask(() -> {
           trackEventDirect(eventName, category, action, label);
        });
    }
    
    /**
     * Method to track custom events with AeroBar data and additional parameters
     * @param eventName The table/event name to track
     * @param data AeroBarData containing contextual information
     * @param partner Sent as property 11
     * @param offerStrategyId Sent as property 14
     * @param vendorName Sent as property 15
     */
    public static void trackCustomEvent(String eventName, AeroBarData data, 
                                       String partner, String offerStrategyId, 
                                       String vendorName) {
        String headerLabel = buildTrackingLabel(data);
        String takeaway = data != null && data.getTakeawayText() != null ? data.getTakeawayText() : "";
        String remark = data != null && data.getRemark() != null ? data.getRemark().getText() : "";
        String shopId = data != null ? String.valueOf(data.getShopId()) : "";
        // The tags are turned into text with String.valueOf, and null tags give "".
        String eventValue = String.valueOf(data != null && data.getTags() != null ? data.getTags() : "");

        // This layout differs from aerobar_click: property 3 is "", property 4 carries the tags
        // instead of the id, and properties 12 and 13 are not set.
        Jumbo.logEvent(CustomEvent.builder().setEventName(eventName)
                    .setProperty1(data != null ? String.valueOf(data.getAerobarType()) : "")
                    .setProperty2(data != null ? String.valueOf(data.getId()) : "")
                    .setProperty3("")
                    .setProperty4(eventValue)
                    .setProperty5(data != null ? data.getBlueShield() : "")
                    .setProperty6(headerLabel)
                    .setProperty(7, data != null ? data.getIconId() : "")
                    .setProperty(8, takeaway)
                    .setProperty(9, remark)
                    .setProperty(10, shopId)
                    .setProperty(11, partner)
                    .setProperty(14, offerStrategyId)
                    .setProperty(15, vendorName)
                    .build());
    }

    public static void trackRatingSnippet(AeroBarData data, int rating) {
        // The rating is sent as decimal text in property 11, for example 4 becomes "4", with
        // "rating snippet" as the action.
        trackClick(data, "rating snippet", Integer.toString(rating));
    }
}
