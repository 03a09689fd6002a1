/*
 * Static helpers that place, animate and remove the aerobar view at the bottom of an activity's
 * content FrameLayout, and report its state to the activity and to tracking. showAerobar is the
 * main path. It finds the container, loads cached UI and multi-cart settings on first use, and
 * reuses or creates the bar view tagged with the activity's hash code. It then picks a view holder
 * and animates it, shifts the first child up by the bar height, and notifies the activity through
 * AeroBarHooks after a delay. The latest view holder is kept in a static field that the tracking
 * and list queries read.
 */
package com.zomato.android.zcommons.aerobar;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.library.zomato.jumbo2.tables.AerobarEntitiesAppTracking;
import com.zomato.android.zcommons.IdRes;
import com.zomato.android.zcommons.utils.ActivityUtils2;
import com.zomato.commons.helpers.BasePreferencesManager;
import com.zomato.kits.zcommonscore.base.views.activities.BaseAppCompactActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class AeroBarHelper {

    /**
     * Delay before the activity hears that the show animation has started.
     */
    static final Long animationDelayMs = 150L;
    public static String typeTwoKey = "aerobar_type_2";
    public static String typeOneKey = "aerobar_type_1";
    public static int maxVisibleCarts = 4;
    public static String savedCartKey = "SAVED_CART";
    public static String cartsTitle = "Your Carts";
    public static String clearAllLabel = "Clear All";
    /**
     * Null until loadUiConfig runs; showAerobar loads it once and then keeps the cached value.
     */
    public static String cachedUiType = null;
    /**
     * Null means not loaded yet; loadMultiCartFlag fills it from preferences.
     */
    public static Boolean multiCartEnabled = null;
    public static Boolean pendingFlag = false;
    public static String defaultCode = "1234";

    /**
     * Holder for the bar most recently shown; each showAerobar that shows a bar replaces it and
     * nothing here clears it, so updateAerobarView and the tracking queries can still read it
     * after the bar is removed.
     */
    private static BaseAeroBarViewHolder currentViewHolder;

    public static boolean tryShowSavedCart() {
        AeroBarData cachedData = AerobarManager.getInstance().getActiveAerobarData();
        // A saved cart is only searched for when the active bar has at least two child bars; none
        // or one child returns false.
        if (cachedData == null || cachedData.getChildAerobars() == null || cachedData.getChildAerobars().size() <= 1) {
            return false;
        }
        List<LocalAerobarData> localItems = AerobarManager.getInstance().getLocalAerobarDataList();
        AerobarSavedCartData savedCart = null;
        // Takes the first local item whose type2 is o2_saved_cart and whose data is
        // AerobarSavedCartData with a non-null getMroConfig(); all other items are skipped.
        for (LocalAerobarData localItem : localItems) {
            if (!Objects.equals(localItem.getType2(), "o2_saved_cart")) continue;
            Object data = localItem.getData();
            if (data instanceof AerobarSavedCartData) {
                AerobarSavedCartData cartData = (AerobarSavedCartData) data;
                if (cartData.getMroConfig() != null) {
                    savedCart = cartData;
                    break;
                }
            }
        }

        getSavedCartTotal(savedCart);
        getSavedCartItemCount(savedCart);
        AerobarManager.getInstance().prepareMultiCartAerobar();
        throw null;
    }

    public static boolean tryShowCarts() {
        AeroBarData cachedData = AerobarManager.getInstance().getActiveAerobarData();
        if (cachedData == null || cachedData.getChildAerobars() == null || cachedData.getChildAerobars().size() <= 1) {
            return false;
        }

        AerobarManager.getInstance().prepareMultiCartAerobar();
        throw null;
    }

    public static View findAerobarView(BaseAppCompactActivity activity, FrameLayout parentLayout) {
        // The bar view is tagged with the activity's hashCode when created, so each activity finds
        // only the bar it added.
        return parentLayout.findViewWithTag(activity.hashCode());
    }

    static void notifyActivityAfterDelay(final BaseAppCompactActivity activity, long convertedDelay) {
        // new Handler() binds to the calling thread's looper, so these notify helpers must be
        // called from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have become invalid during the delay, so it is checked again
                // before any hook runs; activities that do not implement AeroBarHooks are skipped.
                if (ActivityUtils2.Companion.isActivityInvalid(activity)) {
                    return;
                }
                if (activity instanceof AeroBarHooks) {
                    AeroBarHooks hooks = (AeroBarHooks) activity;
                    hooks.onAerobarShowStarted();
                }
            }
        }, convertedDelay);
    }

    static void notifyActivityAnimationEnd(final BaseAppCompactActivity activity, final boolean show, final long convertedDelay, final Float offsetPx) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils2.Companion.isActivityInvalid(activity)) {
                    return;
                }
                if (activity instanceof AeroBarHooks) {
                    AeroBarHooks hooks = (AeroBarHooks) activity;
                    if (show) {
                        hooks.onAerobarShown(offsetPx);
                    } else {
                        // On hide, the manager's visible flag is cleared before onAerobarHidden,
                        // so the hook already sees the bar as hidden.
                        if (AerobarManager.getInstance() != null && AerobarManager.getInstance().isAerobarVisible()) {
                            AerobarManager.getInstance().setAerobarVisible(false);
                        }
                        hooks.onAerobarHidden();
                    }
                }
            }
        }, convertedDelay);
    }

    static void notifyActivityLayoutChanged(final BaseAppCompactActivity activity, final Float heightPx, long convertedDelay) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ActivityUtils2.Companion.isActivityInvalid(activity)) {
                    return;
                }
                if (activity instanceof AeroBarHooks) {
                    AeroBarHooks hooks = (AeroBarHooks) activity;
                    hooks.onAerobarHeightChanged(heightPx);
                }
            }
        }, convertedDelay);
    }

    private static int getSavedCartItemCount(AerobarSavedCartData savedCart) {
        // Every link of the chain is null-checked; a null saved cart or any missing part yields 0.
        if (savedCart != null && savedCart.getMroConfig() != null
                && savedCart.getMroConfig().getData() != null
                && savedCart.getMroConfig().getData().getCart() != null
                && savedCart.getMroConfig().getData().getCart().getItemCount() != null) {
            return savedCart.getMroConfig().getData().getCart().getItemCount();
        }
        return 0;
    }

    private static void resetBottomMargin(FrameLayout parentLayout) {
        // Child 0 is the page content that showAerobar lifted by the bar height; its margins go
        // back to zero, and layout params are only reset when the bottom margin is non-zero.
        View existingBottomSheet = parentLayout.getChildAt(0);
        if (existingBottomSheet != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) existingBottomSheet.getLayoutParams();
            if (lp.bottomMargin != 0) {
                lp.setMargins(0, 0, 0, 0);
                existingBottomSheet.setLayoutParams(lp);
            }
        }
    }

    private static int getSavedCartTotal(AerobarSavedCartData savedCart) {
        if (savedCart != null && savedCart.getMroConfig() != null
                && savedCart.getMroConfig().getData() != null
                && savedCart.getMroConfig().getData().getCart() != null
                && savedCart.getMroConfig().getData().getCart().getTotal() != null) {
            return savedCart.getMroConfig().getData().getCart().getTotal();
        }
        return 0;
    }

    static AerobarEntitiesAppTracking.AerobarEntityTrackingObject buildTrackingObject(AeroBarData data) {
        String subType = "";
        // Example: a shown, non-null total gives CART_ITEMS_TOTAL; otherwise a count of 3 gives
        // CART_ITEMS_NUMBER; no total and a count of 0 leave an empty string.
        if (data.shouldShowCartTotal() && data.getCartTotal() != null) {
            subType = "CART_ITEMS_TOTAL";
        } else if (data.getCartItemCount() > 0) {
            subType = "CART_ITEMS_NUMBER";
        }
        return new AerobarEntitiesAppTracking.AerobarEntityTrackingObject(
                data.getAerobarId(),
                null,
                data.getCartItemCount(),
                data.getCartTotal(),
                null,
                subType
        );
    }

    public static List<AerobarEntitiesAppTracking.AerobarEntityTrackingObject> getTrackingObjects() {
        AerobarManager manager = AerobarManager.getInstance();
        int currentIdx = manager.getCurrentIndex();
        // An index outside the list, such as -1 or any index into an empty list, returns null
        // instead of throwing.
        if (currentIdx < 0 || currentIdx >= manager.getAerobarList().size()) {
            return null;
        }
        AeroBarData visibleItem = (AeroBarData) manager.getAerobarList().get(currentIdx);
        if (visibleItem == null) return null;

        List<AerobarEntitiesAppTracking.AerobarEntityTrackingObject> result = new ArrayList<>();
        // One tracking object per non-null child bar; a bar with no children yields an empty list,
        // not null.
        if (visibleItem.getChildAerobars() != null) {
            for (AeroBarData child : visibleItem.getChildAerobars()) {
                if (child == null) continue;
                AerobarEntitiesAppTracking.AerobarEntityTrackingObject obj = buildTrackingObject(child);
                result.add(obj);
            }
        }
        return result;
    }

    public static AerobarEntitiesAppTracking.AerobarEntityTrackingObject getTrackingObject() {
        AerobarManager manager = AerobarManager.getInstance();
        int currentIdx = manager.getCurrentIndex();
        if (currentIdx < 0 || currentIdx >= manager.getAerobarList().size()) {
            return null;
        }
        AeroBarData visibleItem = (AeroBarData) manager.getAerobarList().get(currentIdx);
        if (visibleItem == null) return null;

        return buildTrackingObject(visibleItem);
    }

    public static AerobarLayoutData getLatestAerobarData() {
        return null;
    }

    public static FrameLayout findAerobarContainer(BaseAppCompactActivity activity) {
        // Returns null when the activity has no content id or the view is missing; otherwise the
        // view is cast to FrameLayout unchecked, so it must be one.
        Integer contentViewId = activity.getContentViewId();
        if (contentViewId == null) return null;

        View contentView = activity.findViewById(contentViewId);
        if (contentView == null) return null;

        return ((FrameLayout) contentView);
    }

    public static AerobarEntitiesAppTracking.TapSourceStatus getTapSourceStatus() {
        // Only the list holder can tell whether its list is expanded; any other holder, or none
        // yet, reports unspecified.
        if (currentViewHolder instanceof AerobarListViewHolder) {
            AerobarListViewHolder listHolder = (AerobarListViewHolder) currentViewHolder;
            boolean isListOpen = listHolder.isListExpanded();
            return isListOpen ?
                    AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_AEROBAR_LIST :
                    AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_AEROBAR;
        }

        return AerobarEntitiesAppTracking.TapSourceStatus.TAP_SOURCE_STATUS_UNSPECIFIED;
    }

    public static boolean isListAerobar() {
        if (currentViewHolder instanceof AerobarListViewHolder) {
            AerobarListViewHolder listHolder = (AerobarListViewHolder) currentViewHolder;
            return listHolder.isListAerobar();
        }
        return false;
    }

    public static void updateAerobarView(BaseAppCompactActivity activity) {
        FrameLayout parentLayout = findAerobarContainer(activity);
        if (parentLayout == null) {
            return;
        }

        View existingAerobarView = findAerobarView(activity, parentLayout);
        // Rebinds the existing bar with the last holder, which is used without a null check and so
        // must already be set.
        if (existingAerobarView != null) {
            currentViewHolder.bindView(existingAerobarView);
        }
    }

    public static void refreshAndTrack(String origin) {
        String eventName = "aerobar_refresh_api_called";
        // Logs aerobar_refresh_api_called with the caller's origin before asking the manager to
        // refresh.
        AeroBarTrackingHelper.trackEventAsync("aerobar_funnel", eventName, origin, "");
        AerobarManager.getInstance().refreshAerobars();
    }

    private static void removeAerobarView(FrameLayout parentLayout, View existingAerobarView, BaseAppCompactActivity activity) {
        if (existingAerobarView != null) {
            parentLayout.removeView(existingAerobarView);
            // enabled goes back to true once the bar is removed, so the next show passes true to
            // animate and tracks aerobar_shown again.
            activity.enabled = true;
        }
    }

    public static void showAerobar(final BaseAppCompactActivity activity, boolean withEntry, boolean aerobarDataChanged) {
        // A finishing or destroyed activity gets no bar.
        if (activity.isFinishing() || activity.isDestroyed()) return;
        final FrameLayout parentLayout = findAerobarContainer(activity);

        if (parentLayout == null) return;

        if (cachedUiType == null) {
            loadUiConfig();
        }

        if (multiCartEnabled == null) {
            loadMultiCartFlag();
        }

        View existingAerobarView = findAerobarView(activity, parentLayout);
        if (existingAerobarView != null) {
            // An existing bar is made visible first, even though it is removed below if no bar
            // should show.
            existingAerobarView.setVisibility(View.VISIBLE);
        }

        if (AerobarManager.getInstance().shouldShowAerobar()) {
            View newAeroBarView = existingAerobarView;
            // A new view is built only when this activity has no bar yet.
            if (newAeroBarView == null) {
                newAeroBarView = AerobarManager.getInstance().createAerobarView(activity);
                newAeroBarView.setTag(activity.hashCode());
                // Keep only the first child; iterate backwards so removals don't skip views
                for (int i = parentLayout.getChildCount() - 1; i > 0; i--) {
                    parentLayout.removeViewAt(i);
                }
                // Added at index 1, just above the content at index 0, which the animation-end
                // listener and resetBottomMargin treat as the page to shift.
                parentLayout.addView(newAeroBarView, 1);
            }
            View divider = newAeroBarView.findViewById(IdRes.aerobarDivider);
            if (divider != null) {
                divider.setVisibility(View.GONE);
            }
            if (AerobarManager.getInstance().isCarouselEnabled()) {
                processSavedCart();
                // The previous carousel holder is released before being replaced, since
                // currentViewHolder is the only reference this class keeps to it.
                if (currentViewHolder instanceof AerobarCarouselViewHolder) {
                    ((AerobarCarouselViewHolder) currentViewHolder).release();
                }
                // The activity is held through a WeakReference so the holder does not keep it
                // alive.
                currentViewHolder = new AerobarCarouselViewHolder(newAeroBarView, new WeakReference<>(activity));
            } else {
                currentViewHolder = new AerobarDefaultViewHolder(newAeroBarView);
            }
            // animate receives activity.enabled before it is flipped below, so the first show
            // after a removal sees true.
            currentViewHolder.animate(activity, activity.enabled, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    notifyActivityAfterDelay(activity, animationDelayMs);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // When the show animation ends, the content in child 0 gets a bottom margin
                    // equal to the bar height so it is not hidden behind the bar, and the hooks
                    // are told 50 ms later.
                    View existingBottomSheet = parentLayout.getChildAt(0);
                    if (existingBottomSheet != null) {
                        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) existingBottomSheet.getLayoutParams();
                        lp.setMargins(0, 0, 0, AerobarManager.getInstance().getAerobarHeight());
                        existingBottomSheet.setLayoutParams(lp);
                    }
                    notifyActivityAnimationEnd(activity, true, 50, 0.0f);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }, withEntry, aerobarDataChanged);
            // enabled works as a once-per-showing guard: aerobar_shown is tracked on the first
            // show and not again until removeAerobarView resets it.
            if (activity.enabled) {
                activity.enabled = false;

                AeroBarTrackingHelper.trackSimpleEvent("aerobar_shown");
            }
        } else {
            removeAerobarView(parentLayout, existingAerobarView, activity);
            // The content margin is only reset when the carousel is off; in carousel mode it is
            // left as the last show set it.
            if (!AerobarManager.getInstance().isCarouselEnabled()) {
                resetBottomMargin(parentLayout);
            }
            // The activity is told the bar is hidden even when there was no bar to remove.
            notifyActivityAnimationEnd(activity, false, 50, 0.0f);
        }
    }

    public static void loadUiConfig() {
        // Defaults to typeTwoKey; the null check below also falls back to it if the preference
        // call still returns null.
        cachedUiType = BasePreferencesManager.getString("aerobaruiconfig", typeTwoKey);
        if (cachedUiType == null) {
            cachedUiType = typeTwoKey;
        }
    }

    public static void processSavedCart() {
        AerobarSavedCartData savedCart = null;
        List<LocalAerobarData> localItems = AerobarManager.getInstance().getLocalAerobarDataList();
        // Same search as tryShowSavedCart: the first o2_saved_cart item whose data carries a
        // non-null getMroConfig().
        for (LocalAerobarData localItem : localItems) {
            if (!Objects.equals(localItem.getType2(), "o2_saved_cart")) continue;
            Object data = localItem.getData();
            if (data instanceof AerobarSavedCartData) {
                AerobarSavedCartData cartData = (AerobarSavedCartData) data;
                if (cartData.getMroConfig() != null) {
                    savedCart = cartData;
                    break;
                }
            }
        }

        getSavedCartTotal(savedCart);
        getSavedCartItemCount(savedCart);

        AerobarManager.getInstance().prepareMultiCartAerobar();
        throw null;
    }

    public static void loadMultiCartFlag() {
        // Defaults to true when the preference was never written.
        multiCartEnabled = BasePreferencesManager.getBoolean("multi_cart_aero_bar", true);
    }

}
