/*
 * Turns a layout resource id and an inflated view into the matching generated data-binding object,
 * and maps binding tag strings back to layout ids. getDataBinder first translates the resource id
 * through layoutIdsByKey into an internal index from 1 to 58 and checks that the view carries a
 * tag. It then sends indexes 1 to 50 to createBindingGroupOne and 51 to 58 to
 * createBindingGroupTwo, and each factory compares the tag with the one string expected for that
 * index before it constructs the binding or throws. getLayoutId goes the other way through
 * LayoutIdLookup, a lazily built map from tag string to resource id, and collectDependencies hands
 * the framework one further mapper. Both lookup tables are static and filled once in static
 * initialisers, so after class loading the methods share only read-only state.
 */
package com.elsavo.app.hpuikit;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.melneren.LayoutIds;

import app.ui.binding.AdapterItemDeliveryStatusBinding;
import app.ui.binding.CartItemBindingImpl;
import app.ui.binding.DialogHpAskPermissionBinding;
import app.ui.binding.PinEntryBindingImpl;
import app.ui.binding.ContainerBindingImpl;
import app.ui.binding.IconGridBindingImpl;
import app.ui.binding.IconRowBindingImpl;
import app.ui.binding.HeaderBarBindingImpl;
import app.ui.binding.LayoutHpAddToCartBinding;
import app.ui.binding.LayoutHpAddToCartV2Binding;
import app.ui.binding.LayoutHpStepperBinding;
import app.ui.binding.LayoutHpStepperDropDownBinding;
import app.ui.binding.ImageTextBindingImpl;
import app.ui.binding.ViewDeliveryProductBinding;
import app.ui.binding.OrderSummaryBindingImpl;
import app.ui.binding.ViewHpAskPermissionBinding;
import app.ui.binding.ViewHpBasePopUpBinding;
import app.ui.binding.ViewHpBottomPopUpBinding;
import app.ui.binding.ButtonBindingImpl;
import app.ui.binding.CardLoaderBindingImpl;
import app.ui.binding.ProductCardBindingImpl2;
import app.ui.binding.ViewHpCartRemoveItemBinding;
import app.ui.binding.ViewHpCheckoutDeliverySlotBinding;
import app.ui.binding.ViewHpCheckoutDeliverySlotsBinding;
import app.ui.binding.ViewGarreLiaChargeInfoRowBinding;
import app.ui.binding.DeliveryChargeBindingImpl;
import app.ui.binding.ViewGarreLiaProductsPopupBinding;
import app.ui.binding.ViewGarreLiaSlotBinding;
import app.ui.binding.ViewGarreLiaSlotsPopUpBinding;
import app.ui.binding.ViewHpFullScreenPopUpBinding;
import app.ui.binding.LottieHeaderBindingImpl;
import app.ui.binding.DetailCardBindingImpl;
import app.ui.binding.ScrollCardBindingImpl;
import app.ui.binding.ActionFooterBindingImpl;
import app.ui.binding.ViewHpNoNotificationFoundBinding;
import app.ui.binding.ViewHpNoOrdersFoundBinding;
import app.ui.binding.ViewHpNoProductsFoundBinding;
import app.ui.binding.ViewHpNotifyPopUpBinding2;
import app.ui.binding.ViewHpNotifyT2PopUpBinding;
import app.ui.binding.ViewNudgeBinding;
import app.ui.binding.CardItemBindingImpl;
import app.ui.binding.CheckoutBindingImpl;
import app.ui.binding.RestaurantInfoBindingImpl;
import app.ui.binding.IconTextBindingImpl;
import app.ui.binding.CheckoutItemBindingImpl;
import app.ui.binding.TitleBannerBindingImpl;
import app.ui.binding.ViewHpPincodePopUpBinding;
import bindings.HomeBanner;
import bindings.HomeBannerAction;
import app.ui.binding.ViewHpRetryBinding;
import app.ui.binding.ViewHpStatusPopUpBinding;
import app.ui.binding.CardProgressBindingImpl;
import app.ui.binding.ViewRatingItemBinding;
import app.ui.binding.ItemDeliveryProductRowBinding;
import com.elsavo.app.hpuikit.databinding.AddToCartViewBinding;
import com.elsavo.app.hpuikit.databinding.HpSiteWideMessageViewBinding;
import com.elsavo.app.hpuikit.databinding.CheckoutDeliverySlotsPopupBinding;
import com.elsavo.app.hpuikit.databinding.PopupCategoriesMenuBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and layout tags to generated binding classes.
 * layoutIdsByKey, the two factory switches and LayoutIdLookup must all list the same 58 layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the internal indexes used by the factory switches below.
    private static final SparseIntArray layoutIdsByKey = new SparseIntArray(58);
    
    static {
        // Internal indexes run 1 to 58 without gaps and must match the case labels in
        // createBindingGroupOne and createBindingGroupTwo. A layout added here also needs a case
        // there and a tag entry in LayoutIdLookup.
        layoutIdsByKey.put(LayoutIds.adapterItemDeliveryStatus, 1);
        // Each put pairs one layout resource id with its index, and the index alone decides which
        // constructor runs. For example, with announcementView registered at 2, getDataBinder for
        // that layout reaches case 2 of createBindingGroupOne.
        layoutIdsByKey.put(LayoutIds.announcementView, 2);
        layoutIdsByKey.put(LayoutIds.dialogHpAskPermission, 3);
        layoutIdsByKey.put(LayoutIds.dialogPin, 4);
        layoutIdsByKey.put(LayoutIds.hpFullScreenProgressDialog, 5);
        layoutIdsByKey.put(LayoutIds.hpPrintHardInvoiceConsentPopup, 6);
        layoutIdsByKey.put(LayoutIds.hpPrintHardInvoiceSuccessPopup, 7);
        layoutIdsByKey.put(LayoutIds.hpToast, 8);
        layoutIdsByKey.put(LayoutIds.layoutHpAddToCart, 9);
        layoutIdsByKey.put(LayoutIds.layoutHpAddToCartV2, 10);
        layoutIdsByKey.put(LayoutIds.layoutHpStepper, 11);
        layoutIdsByKey.put(LayoutIds.layoutHpStepperDropDown, 12);
        // SparseIntArray.put replaces the value for a key that is already present, so if two of
        // these resource ids were equal, only the later index would survive and both layouts would
        // go through that one case.
        layoutIdsByKey.put(LayoutIds.snackBarHp, 13);
        layoutIdsByKey.put(LayoutIds.viewDeliveryProduct, 14);
        layoutIdsByKey.put(LayoutIds.viewHpAddItem, 15);
        layoutIdsByKey.put(LayoutIds.viewHpAskPermission, 16);
        layoutIdsByKey.put(LayoutIds.viewHpBasePopUp, 17);
        layoutIdsByKey.put(LayoutIds.viewHpBottomPopUp, 18);
        layoutIdsByKey.put(LayoutIds.viewHpCartAcceptItem, 19);
        layoutIdsByKey.put(LayoutIds.viewHpCartCheckout, 20);
        layoutIdsByKey.put(LayoutIds.viewHpCartCheckoutDeliveryDetails, 21);
        layoutIdsByKey.put(LayoutIds.viewHpCartRemoveItem, 22);
        layoutIdsByKey.put(LayoutIds.viewHpCheckoutDeliverySlotRow, 23);
        layoutIdsByKey.put(LayoutIds.viewHpCheckoutDeliverySlotsPopUp, 24);
        layoutIdsByKey.put(LayoutIds.viewGarreLiaChargeInfoRow, 25);
        layoutIdsByKey.put(LayoutIds.viewGarreLiaChargesPopUp, 26);
        layoutIdsByKey.put(LayoutIds.viewGarreLiaProductsPopUp, 27);
        layoutIdsByKey.put(LayoutIds.viewGarreLiaSlot, 28);
        layoutIdsByKey.put(LayoutIds.viewGarreLiaSlotsPopUp, 29);
        layoutIdsByKey.put(LayoutIds.viewHpFullScreenPopUp, 30);
        layoutIdsByKey.put(LayoutIds.viewHpMedia, 31);
        layoutIdsByKey.put(LayoutIds.viewMelneRenPopUp, 32);
        layoutIdsByKey.put(LayoutIds.viewHpNoCartItemsFound, 33);
        layoutIdsByKey.put(LayoutIds.viewHpNoInternet, 34);
        layoutIdsByKey.put(LayoutIds.viewHpNoNotificationFound, 35);
        layoutIdsByKey.put(LayoutIds.viewHpNoOrdersFound, 36);
        layoutIdsByKey.put(LayoutIds.viewHpNoProductsFound, 37);
        layoutIdsByKey.put(LayoutIds.viewHpNotifyPopUp, 38);
        layoutIdsByKey.put(LayoutIds.viewHpNotifyT2PopUp, 39);
        layoutIdsByKey.put(LayoutIds.viewHpNudge, 40);
        layoutIdsByKey.put(LayoutIds.viewHpOrderDetailGoToCart, 41);
        layoutIdsByKey.put(LayoutIds.viewHpOrderDetailPayNow, 42);
        layoutIdsByKey.put(LayoutIds.viewHpOrderRatingPopUp, 43);
        layoutIdsByKey.put(LayoutIds.viewHpOrderStatus, 44);
        layoutIdsByKey.put(LayoutIds.viewHpOrdersPayNow, 45);
        layoutIdsByKey.put(LayoutIds.viewZaltaVanStatus, 46);
        layoutIdsByKey.put(LayoutIds.viewHpPincodePopUp, 47);
        layoutIdsByKey.put(LayoutIds.viewHpPlaceOrder, 48);
        layoutIdsByKey.put(LayoutIds.viewHpRating, 49);
        layoutIdsByKey.put(LayoutIds.viewHpRetry, 50);
        // Index 51 is the first one routed to createBindingGroupTwo, because (51 - 1) / 50 is 1,
        // while (50 - 1) / 50 is still 0.
        layoutIdsByKey.put(LayoutIds.viewHpStatusPopUp, 51);
        layoutIdsByKey.put(LayoutIds.viewHpSubmitReview, 52);
        layoutIdsByKey.put(LayoutIds.viewRatingItem, 53);
        // The last five keys come from app.R.layout rather than LayoutIds but are looked up the
        // same way. Their indexes, 54 to 58, all fall in group two.
        layoutIdsByKey.put(app.R.layout.add_to_cart_view, 54);
        layoutIdsByKey.put(app.R.layout.item_delivery_product_row, 55);
        layoutIdsByKey.put(app.R.layout.popup_categories_menu, 56);
        layoutIdsByKey.put(app.R.layout.hp_site_wide_message_view, 57);
        // The capacity of 58 is only an initial size, so a further put would still succeed. A 59th
        // index would be routed to group two by (59 - 1) / 50 = 1, but with no case there it would
        // come back as null.
        layoutIdsByKey.put(app.R.layout.checkout_delivery_slots_popup, 58);
    }
    
    /**
     * Builds the binding for internal indexes 1 to 50 without consulting layoutIdsByKey itself. By
     * the time this runs, getDataBinder has already turned the resource id into internalId and
     * rejected a null tag. All that is left is to confirm that the tag names the same layout as
     * the index, then pass the caller's component and view to the constructor.
     */
    private final ViewDataBinding createBindingGroupOne(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Every case either returns a new binding or throws, so control leaves this switch only
        // for an index that has no case.
        switch(internalId) {
            case 1: {
                // The constant string is the receiver of equals, so a tag that is not a String, or
                // is a String for another layout, just fails the test. For example, a view tagged
                // "layout/hp_toast_0" but passed with index 1 fails here and reaches the throw
                // below.
                if ("layout/adapter_item_delivery_status_0".equals(tag)) {
                    return new AdapterItemDeliveryStatusBinding(component, view);
                }
                // String concatenation calls toString on the received tag, which cannot be null at
                // this point, so the message shows what the view actually carried.
                throw new IllegalArgumentException("The tag for adapter_item_delivery_status is invalid. Received: " + tag);
            }
            case 2: {
                if ("layout/announcement_view_0".equals(tag)) {
                    // The class built for a tag is fixed only by this case label, not by any match
                    // of names: a view tagged announcement_view yields a CartItemBindingImpl.
                    return new CartItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for announcement_view is invalid. Received: " + tag);
            }
            case 3: {
                if ("layout/dialog_hp_ask_permission_0".equals(tag)) {
                    return new DialogHpAskPermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_hp_ask_permission is invalid. Received: " + tag);
            }
            case 4: {
                if ("layout/dialog_pin_0".equals(tag)) {
                    return new PinEntryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_pin is invalid. Received: " + tag);
            }
            case 5: {
                if ("layout/hp_full_screen_progress_dialog_0".equals(tag)) {
                    return new ContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hp_full_screen_progress_dialog is invalid. Received: " + tag);
            }
            case 6: {
                if ("layout/hp_print_hard_invoice_consent_popup_0".equals(tag)) {
                    return new IconGridBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hp_print_hard_invoice_consent_popup is invalid. Received: " + tag);
            }
            case 7: {
                if ("layout/hp_print_hard_invoice_success_popup_0".equals(tag)) {
                    return new IconRowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hp_print_hard_invoice_success_popup is invalid. Received: " + tag);
            }
            case 8: {
                if ("layout/hp_toast_0".equals(tag)) {
                    return new HeaderBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hp_toast is invalid. Received: " + tag);
            }
            case 9: {
                if ("layout/layout_hp_add_to_cart_0".equals(tag)) {
                    return new LayoutHpAddToCartBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hp_add_to_cart is invalid. Received: " + tag);
            }
            case 10: {
                if ("layout/layout_hp_add_to_cart_v2_0".equals(tag)) {
                    return new LayoutHpAddToCartV2Binding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hp_add_to_cart_v2 is invalid. Received: " + tag);
            }
            case 11: {
                if ("layout/layout_hp_stepper_0".equals(tag)) {
                    return new LayoutHpStepperBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hp_stepper is invalid. Received: " + tag);
            }
            case 12: {
                if ("layout/layout_hp_stepper_drop_down_0".equals(tag)) {
                    return new LayoutHpStepperDropDownBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_hp_stepper_drop_down is invalid. Received: " + tag);
            }
            case 13: {
                if ("layout/snack_bar_hp_0".equals(tag)) {
                    return new ImageTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for snack_bar_hp is invalid. Received: " + tag);
            }
            case 14: {
                if ("layout/view_delivery_product_0".equals(tag)) {
                    return new ViewDeliveryProductBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_delivery_product is invalid. Received: " + tag);
            }
            case 15: {
                if ("layout/view_hp_add_item_0".equals(tag)) {
                    return new OrderSummaryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_add_item is invalid. Received: " + tag);
            }
            case 16: {
                if ("layout/view_hp_ask_permission_0".equals(tag)) {
                    return new ViewHpAskPermissionBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_ask_permission is invalid. Received: " + tag);
            }
            case 17: {
                if ("layout/view_hp_base_pop_up_0".equals(tag)) {
                    return new ViewHpBasePopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_base_pop_up is invalid. Received: " + tag);
            }
            case 18: {
                if ("layout/view_hp_bottom_pop_up_0".equals(tag)) {
                    return new ViewHpBottomPopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_bottom_pop_up is invalid. Received: " + tag);
            }
            case 19: {
                if ("layout/view_hp_cart_accept_item_0".equals(tag)) {
                    return new ButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_cart_accept_item is invalid. Received: " + tag);
            }
            case 20: {
                if ("layout/view_hp_cart_checkout_0".equals(tag)) {
                    return new CardLoaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_cart_checkout is invalid. Received: " + tag);
            }
            case 21: {
                if ("layout/view_hp_cart_checkout_delivery_details_0".equals(tag)) {
                    return new ProductCardBindingImpl2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_cart_checkout_delivery_details is invalid. Received: " + tag);
            }
            case 22: {
                if ("layout/view_hp_cart_remove_item_0".equals(tag)) {
                    return new ViewHpCartRemoveItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_cart_remove_item is invalid. Received: " + tag);
            }
            case 23: {
                if ("layout/view_hp_checkout_delivery_slot_row_0".equals(tag)) {
                    return new ViewHpCheckoutDeliverySlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slot_row is invalid. Received: " + tag);
            }
            case 24: {
                if ("layout/view_hp_checkout_delivery_slots_pop_up_0".equals(tag)) {
                    return new ViewHpCheckoutDeliverySlotsBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_checkout_delivery_slots_pop_up is invalid. Received: " + tag);
            }
            case 25: {
                // Here the tag and the message use view_hp_delivery_charge_info_row, while the
                // index was registered under LayoutIds.viewGarreLiaChargeInfoRow. The view must
                // carry the tag string; the constant's name plays no part in the check.
                if ("layout/view_hp_delivery_charge_info_row_0".equals(tag)) {
                    return new ViewGarreLiaChargeInfoRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_delivery_charge_info_row is invalid. Received: " + tag);
            }
            case 26: {
                if ("layout/view_hp_delivery_charges_pop_up_0".equals(tag)) {
                    return new DeliveryChargeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_delivery_charges_pop_up is invalid. Received: " + tag);
            }
            case 27: {
                if ("layout/view_hp_delivery_products_pop_up_0".equals(tag)) {
                    return new ViewGarreLiaProductsPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_delivery_products_pop_up is invalid. Received: " + tag);
            }
            case 28: {
                if ("layout/view_hp_delivery_slot_0".equals(tag)) {
                    return new ViewGarreLiaSlotBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_delivery_slot is invalid. Received: " + tag);
            }
            case 29: {
                if ("layout/view_hp_delivery_slots_pop_up_0".equals(tag)) {
                    return new ViewGarreLiaSlotsPopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_delivery_slots_pop_up is invalid. Received: " + tag);
            }
            case 30: {
                if ("layout/view_hp_full_screen_pop_up_0".equals(tag)) {
                    return new ViewHpFullScreenPopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_full_screen_pop_up is invalid. Received: " + tag);
            }
            case 31: {
                if ("layout/view_hp_media_0".equals(tag)) {
                    return new LottieHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_media is invalid. Received: " + tag);
            }
            case 32: {
                if ("layout/view_hp_modal_pop_up_0".equals(tag)) {
                    return new DetailCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_modal_pop_up is invalid. Received: " + tag);
            }
            case 33: {
                if ("layout/view_hp_no_cart_items_found_0".equals(tag)) {
                    return new ScrollCardBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_no_cart_items_found is invalid. Received: " + tag);
            }
            case 34: {
                if ("layout/view_hp_no_internet_0".equals(tag)) {
                    return new ActionFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_no_internet is invalid. Received: " + tag);
            }
            case 35: {
                if ("layout/view_hp_no_notification_found_0".equals(tag)) {
                    return new ViewHpNoNotificationFoundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_no_notification_found is invalid. Received: " + tag);
            }
            case 36: {
                if ("layout/view_hp_no_orders_found_0".equals(tag)) {
                    return new ViewHpNoOrdersFoundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_no_orders_found is invalid. Received: " + tag);
            }
            case 37: {
                if ("layout/view_hp_no_products_found_0".equals(tag)) {
                    return new ViewHpNoProductsFoundBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_no_products_found is invalid. Received: " + tag);
            }
            case 38: {
                if ("layout/view_hp_notify_pop_up_0".equals(tag)) {
                    return new ViewHpNotifyPopUpBinding2(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_notify_pop_up is invalid. Received: " + tag);
            }
            case 39: {
                if ("layout/view_hp_notify_t2_pop_up_0".equals(tag)) {
                    return new ViewHpNotifyT2PopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_notify_t2_pop_up is invalid. Received: " + tag);
            }
            case 40: {
                if ("layout/view_hp_nudge_0".equals(tag)) {
                    return new ViewNudgeBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_nudge is invalid. Received: " + tag);
            }
            case 41: {
                if ("layout/view_hp_order_detail_go_to_cart_0".equals(tag)) {
                    return new CardItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_order_detail_go_to_cart is invalid. Received: " + tag);
            }
            case 42: {
                if ("layout/view_hp_order_detail_pay_now_0".equals(tag)) {
                    return new CheckoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_order_detail_pay_now is invalid. Received: " + tag);
            }
            case 43: {
                if ("layout/view_hp_order_rating_pop_up_0".equals(tag)) {
                    return new RestaurantInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_order_rating_pop_up is invalid. Received: " + tag);
            }
            case 44: {
                if ("layout/view_hp_order_status_0".equals(tag)) {
                    return new IconTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_order_status is invalid. Received: " + tag);
            }
            case 45: {
                if ("layout/view_hp_orders_pay_now_0".equals(tag)) {
                    return new CheckoutItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_orders_pay_now is invalid. Received: " + tag);
            }
            case 46: {
                if ("layout/view_hp_payment_status_0".equals(tag)) {
                    return new TitleBannerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_payment_status is invalid. Received: " + tag);
            }
            case 47: {
                if ("layout/view_hp_pincode_pop_up_0".equals(tag)) {
                    return new ViewHpPincodePopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_pincode_pop_up is invalid. Received: " + tag);
            }
            case 48: {
                if ("layout/view_hp_place_order_0".equals(tag)) {
                    // HomeBanner comes from the bindings package rather than app.ui.binding. Since
                    // this method returns ViewDataBinding, HomeBanner has to be a subtype of it
                    // for the line to compile, and the same holds for HomeBannerAction below.
                    return new HomeBanner(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_place_order is invalid. Received: " + tag);
            }
            case 49: {
                if ("layout/view_hp_rating_0".equals(tag)) {
                    return new HomeBannerAction(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_rating is invalid. Received: " + tag);
            }
            case 50: {
                if ("layout/view_hp_retry_0".equals(tag)) {
                    return new ViewHpRetryBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_retry is invalid. Received: " + tag);
            }
        }
        // Through getDataBinder this return is not reached, because only indexes 1 to 50 are sent
        // here. A caller passing 0 or an index above 50 directly would get null rather than an
        // exception.
        return null;
    }
    
    /**
     * Builds the binding for internal indexes 51 to 58, under the same tag rules as group one.
     */
    private final ViewDataBinding createBindingGroupTwo(DataBindingComponent component, View view,
            int internalId, Object tag) {
        switch(internalId) {
            case 51: {
                if ("layout/view_hp_status_pop_up_0".equals(tag)) {
                    return new ViewHpStatusPopUpBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_status_pop_up is invalid. Received: " + tag);
            }
            case 52: {
                if ("layout/view_hp_submit_review_0".equals(tag)) {
                    return new CardProgressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_hp_submit_review is invalid. Received: " + tag);
            }
            case 53: {
                if ("layout/view_rating_item_0".equals(tag)) {
                    return new ViewRatingItemBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for view_rating_item is invalid. Received: " + tag);
            }
            case 54: {
                if ("layout/add_to_cart_view_0".equals(tag)) {
                    // Indexes 54, 56, 57 and 58 construct classes from the
                    // com.elsavo.app.hpuikit.databinding package. Index 55 uses app.ui.binding,
                    // like the group-one layouts.
                    return new AddToCartViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for add_to_cart_view is invalid. Received: " + tag);
            }
            case 55: {
                if ("layout/item_delivery_product_row_0".equals(tag)) {
                    return new ItemDeliveryProductRowBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for item_delivery_product_row is invalid. Received: " + tag);
            }
            case 56: {
                if ("layout/popup_categories_menu_0".equals(tag)) {
                    return new PopupCategoriesMenuBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for popup_categories_menu is invalid. Received: " + tag);
            }
            case 57: {
                if ("layout/hp_site_wide_message_view_0".equals(tag)) {
                    return new HpSiteWideMessageViewBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for hp_site_wide_message_view is invalid. Received: " + tag);
            }
            case 58: {
                if ("layout/checkout_delivery_slots_popup_0".equals(tag)) {
                    return new CheckoutDeliverySlotsPopupBinding(component, view);
                }
                throw new IllegalArgumentException("The tag for checkout_delivery_slots_popup is invalid. Received: " + tag);
            }
        }
        // Reached only for an index outside 51 to 58.
        return null;
    }
    
    /**
     * The framework asks each mapper for its dependencies so that it can also consult them when
     * resolving layouts.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A fresh list, sized for its single element, is allocated on every call, so a caller that
        // changes the returned list does not affect later calls.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        // The one dependency is the base adapters mapper shipped with the androidx data binding
        // library, created anew on each call.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
    
    @Override
    public String convertBrIdToString(int localId) {
        // Starts as null so that any id without a case falls through and returns null.
        String tmpBrId = null;;
        switch(localId) {
            // Only id 0 has a name. For example, convertBrIdToString(0) returns "_all" and
            // convertBrIdToString(1) returns null.
            case 0: {
                tmpBrId = "_all";
                break;
            }
        }
        return tmpBrId;
    }
    
    /**
     * Returns null for a layout id that is not registered here. For a registered layout it throws
     * RuntimeException when the root view has no tag, and the factory throws
     * IllegalArgumentException when the tag belongs to another layout.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view,
            int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, which is why the internal indexes start
        // at 1: a result of 0 can only mean the layout id was never registered.
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to be registered, so views of
            // unregistered layouts are never required to carry one.
            final Object tag = view.getTag();
            // Rejecting a null tag here gives a distinct RuntimeException. Without this check, the
            // factories' equals test would fail and report the tag as "null" in an
            // IllegalArgumentException.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Factories are split into groups of 50 layouts each.
            switch((localizedLayoutId - 1) / 50) {
                // Worked through: index 1 gives 0 / 50 = 0 and index 50 gives 49 / 50 = 0, so both
                // go to group one. Index 51 gives 50 / 50 = 1 and index 58 gives 57 / 50 = 1, so
                // both go to group two.
                case 0: {
                    return createBindingGroupOne(component, view, localizedLayoutId, tag);
                }
                case 1: {
                    return createBindingGroupTwo(component, view, localizedLayoutId, tag);
                }
            }
        }
        // Reached for unregistered ids and for any index whose quotient is 2 or more; for example,
        // an index of 101 gives (101 - 1) / 50 = 2 and no case matches.
        return null;
    }
    
    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map is touched, so it never causes LayoutIdLookup to be
        // loaded. An unknown tag also gives 0.
        if (tag == null) {
            return 0;
        }
        // This is the first use of the nested LayoutIdLookup class, so the JVM runs its static
        // block and fills the map on the first call with a non-null tag, not when
        // DataBinderMapperImpl itself loads.
        Integer tmpVal = LayoutIdLookup.layoutIdsByTag.get(tag);
        // The Integer is unboxed only after the null check, because unboxing null would throw
        // NullPointerException. A result of 0 therefore stands for a tag that is not in the map.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Array form for bindings whose layout has several root views. Null or empty arrays return
     * null at once, and only views[0] is examined, only for its tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
            int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByKey.get(layoutId);
        // For a registered layout, the first view must carry a tag or RuntimeException is thrown,
        // the same rule the single-view method applies.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // No factory is called in this method, so every input that does not throw ends here with
        // null, whether the layout is registered or not.
        return null;
    }

    /**
     * Holds the reverse of the factory tag checks: each key is the exact string a factory case
     * compares against, and each value is a resource id registered in layoutIdsByKey. For example,
     * "layout/view_hp_retry_0" maps to LayoutIds.viewHpRetry, which layoutIdsByKey turns into 50,
     * and case 50 of group one accepts that same tag.
     */
    private static class LayoutIdLookup {
        /**
         * A requested capacity of 58 is rounded up to 64, which with the default load factor of
         * 0.75 gives a threshold of 48. The 58 entries below therefore cause one resize while the
         * map is filled.
         */
        static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(58);
        static {
            // Keys are matched with String equals and hashCode, so a tag that differs in case or
            // in its numeric suffix is not found and getLayoutId returns 0 for it.
            layoutIdsByTag.put("layout/adapter_item_delivery_status_0", LayoutIds.adapterItemDeliveryStatus);
            layoutIdsByTag.put("layout/announcement_view_0", LayoutIds.announcementView);
            layoutIdsByTag.put("layout/dialog_hp_ask_permission_0", LayoutIds.dialogHpAskPermission);
            layoutIdsByTag.put("layout/dialog_pin_0", LayoutIds.dialogPin);
            layoutIdsByTag.put("layout/hp_full_screen_progress_dialog_0", LayoutIds.hpFullScreenProgressDialog);
            layoutIdsByTag.put("layout/hp_print_hard_invoice_consent_popup_0", LayoutIds.hpPrintHardInvoiceConsentPopup);
            layoutIdsByTag.put("layout/hp_print_hard_invoice_success_popup_0", LayoutIds.hpPrintHardInvoiceSuccessPopup);
            layoutIdsByTag.put("layout/hp_toast_0", LayoutIds.hpToast);
            layoutIdsByTag.put("layout/layout_hp_add_to_cart_0", LayoutIds.layoutHpAddToCart);
            layoutIdsByTag.put("layout/layout_hp_add_to_cart_v2_0", LayoutIds.layoutHpAddToCartV2);
            layoutIdsByTag.put("layout/layout_hp_stepper_0", LayoutIds.layoutHpStepper);
            layoutIdsByTag.put("layout/layout_hp_stepper_drop_down_0", LayoutIds.layoutHpStepperDropDown);
            layoutIdsByTag.put("layout/snack_bar_hp_0", LayoutIds.snackBarHp);
            layoutIdsByTag.put("layout/view_delivery_product_0", LayoutIds.viewDeliveryProduct);
            layoutIdsByTag.put("layout/view_hp_add_item_0", LayoutIds.viewHpAddItem);
            layoutIdsByTag.put("layout/view_hp_ask_permission_0", LayoutIds.viewHpAskPermission);
            layoutIdsByTag.put("layout/view_hp_base_pop_up_0", LayoutIds.viewHpBasePopUp);
            layoutIdsByTag.put("layout/view_hp_bottom_pop_up_0", LayoutIds.viewHpBottomPopUp);
            layoutIdsByTag.put("layout/view_hp_cart_accept_item_0", LayoutIds.viewHpCartAcceptItem);
            layoutIdsByTag.put("layout/view_hp_cart_checkout_0", LayoutIds.viewHpCartCheckout);
            layoutIdsByTag.put("layout/view_hp_cart_checkout_delivery_details_0", LayoutIds.viewHpCartCheckoutDeliveryDetails);
            layoutIdsByTag.put("layout/view_hp_cart_remove_item_0", LayoutIds.viewHpCartRemoveItem);
            layoutIdsByTag.put("layout/view_hp_checkout_delivery_slot_row_0", LayoutIds.viewHpCheckoutDeliverySlotRow);
            layoutIdsByTag.put("layout/view_hp_checkout_delivery_slots_pop_up_0", LayoutIds.viewHpCheckoutDeliverySlotsPopUp);
            layoutIdsByTag.put("layout/view_hp_delivery_charge_info_row_0", LayoutIds.viewGarreLiaChargeInfoRow);
            layoutIdsByTag.put("layout/view_hp_delivery_charges_pop_up_0", LayoutIds.viewGarreLiaChargesPopUp);
            layoutIdsByTag.put("layout/view_hp_delivery_products_pop_up_0", LayoutIds.viewGarreLiaProductsPopUp);
            layoutIdsByTag.put("layout/view_hp_delivery_slot_0", LayoutIds.viewGarreLiaSlot);
            layoutIdsByTag.put("layout/view_hp_delivery_slots_pop_up_0", LayoutIds.viewGarreLiaSlotsPopUp);
            layoutIdsByTag.put("layout/view_hp_full_screen_pop_up_0", LayoutIds.viewHpFullScreenPopUp);
            layoutIdsByTag.put("layout/view_hp_media_0", LayoutIds.viewHpMedia);
            // The tag view_hp_modal_pop_up maps to LayoutIds.viewMelneRenPopUp. The lookup depends
            // only on the string and on the constant's value, not on how the two names relate.
            layoutIdsByTag.put("layout/view_hp_modal_pop_up_0", LayoutIds.viewMelneRenPopUp);
            layoutIdsByTag.put("layout/view_hp_no_cart_items_found_0", LayoutIds.viewHpNoCartItemsFound);
            layoutIdsByTag.put("layout/view_hp_no_internet_0", LayoutIds.viewHpNoInternet);
            layoutIdsByTag.put("layout/view_hp_no_notification_found_0", LayoutIds.viewHpNoNotificationFound);
            layoutIdsByTag.put("layout/view_hp_no_orders_found_0", LayoutIds.viewHpNoOrdersFound);
            layoutIdsByTag.put("layout/view_hp_no_products_found_0", LayoutIds.viewHpNoProductsFound);
            layoutIdsByTag.put("layout/view_hp_notify_pop_up_0", LayoutIds.viewHpNotifyPopUp);
            layoutIdsByTag.put("layout/view_hp_notify_t2_pop_up_0", LayoutIds.viewHpNotifyT2PopUp);
            layoutIdsByTag.put("layout/view_hp_nudge_0", LayoutIds.viewHpNudge);
            layoutIdsByTag.put("layout/view_hp_order_detail_go_to_cart_0", LayoutIds.viewHpOrderDetailGoToCart);
            layoutIdsByTag.put("layout/view_hp_order_detail_pay_now_0", LayoutIds.viewHpOrderDetailPayNow);
            layoutIdsByTag.put("layout/view_hp_order_rating_pop_up_0", LayoutIds.viewHpOrderRatingPopUp);
            layoutIdsByTag.put("layout/view_hp_order_status_0", LayoutIds.viewHpOrderStatus);
            layoutIdsByTag.put("layout/view_hp_orders_pay_now_0", LayoutIds.viewHpOrdersPayNow);
            // As in the factory, the tag view_hp_payment_status is paired with
            // LayoutIds.viewZaltaVanStatus, which is registered at index 46.
            layoutIdsByTag.put("layout/view_hp_payment_status_0", LayoutIds.viewZaltaVanStatus);
            layoutIdsByTag.put("layout/view_hp_pincode_pop_up_0", LayoutIds.viewHpPincodePopUp);
            layoutIdsByTag.put("layout/view_hp_place_order_0", LayoutIds.viewHpPlaceOrder);
            layoutIdsByTag.put("layout/view_hp_rating_0", LayoutIds.viewHpRating);
            layoutIdsByTag.put("layout/view_hp_retry_0", LayoutIds.viewHpRetry);
            layoutIdsByTag.put("layout/view_hp_status_pop_up_0", LayoutIds.viewHpStatusPopUp);
            layoutIdsByTag.put("layout/view_hp_submit_review_0", LayoutIds.viewHpSubmitReview);
            layoutIdsByTag.put("layout/view_rating_item_0", LayoutIds.viewRatingItem);
            // These values are the same app.R.layout constants registered at indexes 54 to 58, so
            // getLayoutId returns the ids that getDataBinder accepts for these five tags.
            layoutIdsByTag.put("layout/add_to_cart_view_0", app.R.layout.add_to_cart_view);
            layoutIdsByTag.put("layout/item_delivery_product_row_0", app.R.layout.item_delivery_product_row);
            layoutIdsByTag.put("layout/popup_categories_menu_0", app.R.layout.popup_categories_menu);
            layoutIdsByTag.put("layout/hp_site_wide_message_view_0", app.R.layout.hp_site_wide_message_view);
            // All 58 tag strings here are distinct, so none of these puts replaces an earlier one
            // and the map ends up with one entry per factory case.
            layoutIdsByTag.put("layout/checkout_delivery_slots_popup_0", app.R.layout.checkout_delivery_slots_popup);
        }
    }
}
