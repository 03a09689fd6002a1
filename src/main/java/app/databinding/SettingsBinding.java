/*
 * Binds the settings screen's views to typed fields and declares no data variables. The public
 * constructor maps the view tree into a 21-slot array through the static id map. The private
 * constructor passes slots 1 to 20 to the switch-card superclass and keeps slot 0, the root
 * NestedScrollView, in its own field. Each bind pass only clears the dirty flag, so the views are
 * driven by code outside the binding.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.resources.ViewIds;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class SettingsBinding extends SwitchCardBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 0, the root of the layout. It is not passed to the superclass.
     */
    @NonNull
    private final NestedScrollView rootScrollView;
    /**
     * Starts at -1 so that every bit is set and the binding counts as pending until the first
     * pass.
     */
    private long dirtyFlags = -1;
    static {
        // There are no includes, so every view is found directly by id.
        includes = null;
        // Each of the 20 ids gets its own slot from 1 to 20, and slot 0 is left for the root. A
        // new view needs the next free slot, a larger array size and a cast in the private
        // constructor.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(ViewIds.settingsIcon, 1);
        viewIdMap.put(ViewIds.settingsTitle, 2);
        viewIdMap.put(ViewIds.settingsSubtitle, 3);
        viewIdMap.put(ViewIds.notificationCard, 4);
        viewIdMap.put(ViewIds.notificationTitle, 5);
        viewIdMap.put(ViewIds.notificationSubtitle, 6);
        viewIdMap.put(ViewIds.notificationSwitch, 7);
        viewIdMap.put(ViewIds.notificationStatus, 8);
        viewIdMap.put(ViewIds.infoLayout, 9);
        viewIdMap.put(ViewIds.versionText, 10);
        viewIdMap.put(ViewIds.aboutCard, 11);
        viewIdMap.put(ViewIds.aboutTitle, 12);
        viewIdMap.put(ViewIds.termsText, 13);
        viewIdMap.put(ViewIds.privacyText, 14);
        viewIdMap.put(ViewIds.licensesText, 15);
        viewIdMap.put(ViewIds.contactText, 16);
        viewIdMap.put(ViewIds.faqText, 17);
        viewIdMap.put(ViewIds.feedbackText, 18);
        viewIdMap.put(ViewIds.rateAppText, 19);
        viewIdMap.put(ViewIds.aboutHeader, 20);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 21 is the 20 id slots plus the root at slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, includes, viewIdMap));
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass only resets the flag under the lock.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings return true until the scheduled pass
            // runs.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever claimed.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables declared, every id is reported as accepted.
        return true;
    }

    private SettingsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // The casts follow the superclass parameter order, for example slot 11 (aboutCard) first
        // and slot 4 (notificationCard) second. A type that does not match its slot throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
                , (MaterialCardView) bindings[11]
                , (MaterialCardView) bindings[4]
                , (HPImageView) bindings[1]
                , (LinearLayout) bindings[9]
                , (SwitchCompat) bindings[7]
                , (TextView) bindings[20]
                , (TextView) bindings[12]
                , (HPTextView) bindings[8]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[19]
                , (TextView) bindings[17]
                , (HPTextView) bindings[2]
                , (HPTextView) bindings[6]
                , (HPTextView) bindings[5]
                , (TextView) bindings[18]
                , (TextView) bindings[16]
                , (HPTextView) bindings[3]
                , (TextView) bindings[10]
        );
        // The root is kept here rather than in the superclass. Its tag is cleared after mapping,
        // and setRootTag stores this binding on the view.
        this.rootScrollView = (NestedScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind pass.
        invalidateAll();
    }

}
