/*
 * Finds the serviceable-tabs screen's views once, through the id-to-slot table, and keeps them as
 * public final fields. The constructor marks the binding dirty and requests a rebind.
 * executeBindings then only clears the flag, as nothing is bound from data. The static inflate
 * builds the layout and its binding in one call.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.v2.utilities.orderdeliverystatus.HPOrderDeliveryStatusAeroBarView;
import com.elsavo.app.v2.widgets.hpannouncementerror.HPBrilaVanWidgetView;
import com.elsavo.app.v2.widgets.hpannouncementwarning.HPValdaNiaWidgetView;
import com.elsavo.app.v2.widgets.hpappupdate.HPAppUpdateWidgetView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for fragment_hp_serviceable_tabs: no variables; the views that ServiceableTabFragment
 * reads.
 */
public class HomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 follow the order in which the fields are assigned below; slot 0 is the root,
     * which is not kept as a field.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(app.R.id.search_mcv, 1);
        sViewsWithIds.put(app.R.id.search_hiv, 2);
        sViewsWithIds.put(app.R.id.brila_van, 3);
        sViewsWithIds.put(app.R.id.valda_nia, 4);
        sViewsWithIds.put(app.R.id.app_update_widget_view, 5);
        sViewsWithIds.put(app.R.id.tabs, 6);
        sViewsWithIds.put(app.R.id.categories_fl, 7);
        sViewsWithIds.put(app.R.id.categories_hitv, 8);
        sViewsWithIds.put(app.R.id.tabs_vp, 9);
        sViewsWithIds.put(app.R.id.delivery_status_bar, 10);
    }

    public final MaterialCardView searchMcv;
    public final HPImageView searchHiv;
    public final HPBrilaVanWidgetView brilaVan;
    public final HPValdaNiaWidgetView valdaNia;
    public final HPAppUpdateWidgetView appUpdateWidgetView;
    public final TabLayout tabs;
    public final FrameLayout categoriesFl;
    public final HPIconTextView categoriesHitv;
    public final ViewPager2 tabsVp;
    public final HPOrderDeliveryStatusAeroBarView deliveryStatusBar;

    /**
     * Guarded by this object's lock; -1 marks every bit dirty until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // 11 = the root plus the ten id-mapped views. If a listed id is missing from the layout,
        // its slot stays null and so does the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.searchMcv = (MaterialCardView) bindings[1];
        this.searchHiv = (HPImageView) bindings[2];
        this.brilaVan = (HPBrilaVanWidgetView) bindings[3];
        this.valdaNia = (HPValdaNiaWidgetView) bindings[4];
        this.appUpdateWidgetView = (HPAppUpdateWidgetView) bindings[5];
        this.tabs = (TabLayout) bindings[6];
        this.categoriesFl = (FrameLayout) bindings[7];
        this.categoriesHitv = (HPIconTextView) bindings[8];
        this.tabsVp = (ViewPager2) bindings[9];
        this.deliveryStatusBar = (HPOrderDeliveryStatusAeroBarView) bindings[10];
        ((View) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executePendingBindings instead of running it now, so several invalidations in
        // a row lead to one rebind.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the 0 passed to super), so no change can ask for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flag is the whole rebind: there are no expressions to evaluate, so
        // hasPendingBindings turns false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Inflates fragment_hp_serviceable_tabs under root, attaching it only when attachToRoot is
     * true, and returns the binding made for that layout with the default DataBindingComponent.
     */
    public static HomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<HomeBinding>inflateInternal(inflater, app.R.layout.fragment_hp_serviceable_tabs, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
