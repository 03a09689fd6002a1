/*
 * Builds the binding for an offers panel whose layout embeds five nested bindings: one shimmer
 * placeholder inside the root and two pairs of offer items inside slot views 1 and 2. mapBindings
 * inflates the tree into a 43-slot array using the include table and the id table, and the
 * constructor stores the nested bindings and registers each as contained. Each of executeBindings,
 * hasPendingBindings, invalidateAll and setLifecycleOwner handles this binding's own flags first
 * and then forwards to the five children in the same order. One observed field, slot 0, is routed
 * through onFieldChange to onChangeViewModel, which sets bit 0x1 when the changed field id is the
 * view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;
import com.elsavo.app.hpuikit.molecule.HPStepperView;

import app.BindingVariables;
import app.R;

public class OffersPanelBinding extends HomeOrderSummaryBinding  {

    @Nullable
    private static final IncludedLayouts includes;

    @Nullable
    private static final SparseIntArray viewIdMap ;
    static {
        // Each setIncludes call names the parent slot whose view holds the included layouts, then
        // the layout names, the slots the nested bindings take and the layout resources. Slot 0
        // (the root) holds the shimmer at slot 7, slot 1 holds two offer items at 3 and 4, and
        // slot 2 holds two bulk offer items at 5 and 6.
        includes = new IncludedLayouts(30);
        includes.setIncludes(0
            , new String[] {"adapter_shimmer"}
            , new int[] {7}
            , new int[] {R.layout.adapter_shimmer});
        includes.setIncludes(1
           , new String[] { "view_offer_item", "view_offer_item"}
           , new int[] { 3, 4}
           , new int[] { R.layout.view_offer_item, R.layout.view_offer_item});
        includes.setIncludes(2
           , new String[] { "view_bulk_offer_item", "view_bulk_offer_item"}
           , new int[] { 5, 6}
           , new int[] { R.layout.view_bulk_offer_item, R.layout.view_bulk_offer_item});
        // Plain views take slots 8 to 42 after the include slots 3 to 7, so the highest slot, 42,
        // gives the array size of 43.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.children, 8);
        viewIdMap.put(R.id.contentLayout, 9);
        viewIdMap.put(R.id.contentLayout2, 10);
        viewIdMap.put(R.id.down_icon, 11);
        viewIdMap.put(R.id.offerLine, 12);
        viewIdMap.put(R.id.offerRecycler, 13);
        viewIdMap.put(R.id.offerSubtitle, 14);
        viewIdMap.put(R.id.offerTitle, 15);
        viewIdMap.put(R.id.offersBarrier, 16);
        viewIdMap.put(R.id.main_icon, 17);
        viewIdMap.put(R.id.subTitle, 18);
        viewIdMap.put(R.id.title, 19);
        viewIdMap.put(R.id.mediaInclude, 20);
        viewIdMap.put(R.id.space, 21);
        viewIdMap.put(R.id.iconTick, 22);
        viewIdMap.put(R.id.saveMessage, 23);
        viewIdMap.put(R.id.next_arrow, 24);
        viewIdMap.put(R.id.space_bottom, 25);
        viewIdMap.put(R.id.action_title_friendly, 26);
        viewIdMap.put(R.id.next_text, 27);
        viewIdMap.put(R.id.shimmerViewBg, 28);
        viewIdMap.put(R.id.view_top, 29);
        viewIdMap.put(app.R.id.bulkInfoCl, 30);
        viewIdMap.put(app.R.id.contentCl, 31);
        viewIdMap.put(app.R.id.deleteHiv, 32);
        viewIdMap.put(app.R.id.deliveryHitv, 33);
        viewIdMap.put(app.R.id.newPriceHtv, 34);
        viewIdMap.put(app.R.id.offerHsv, 35);
        viewIdMap.put(app.R.id.oldPriceHtv, 36);
        viewIdMap.put(app.R.id.priceLabelHtv, 37);
        viewIdMap.put(app.R.id.quantityHtv, 38);
        viewIdMap.put(app.R.id.quantityLabelHtv, 39);
        viewIdMap.put(app.R.id.quantityViewGp, 40);
        viewIdMap.put(app.R.id.titleHtv, 41);
        viewIdMap.put(app.R.id.viewLine, 42);
    }

    private final ConstraintLayout rootLayout14;

    /**
     * The four nested item bindings are owned by this binding; they are set once in the
     * constructor and receive every invalidate, execute and lifecycle call made on the panel.
     */
    private final IconLabelBinding offerItemBinding;
    private final IconLabelBinding bulkOfferItemBinding;
    private final ViewBulkOfferItemBinding bulkOfferSecondBinding;
    private final ViewBulkOfferItemBinding bulkOfferThirdBinding;
    /**
     * -1 sets both flag bits, 0x1 and 0x2, so the panel reports pending work before the first
     * pass.
     */
    private long dirtyFlags = -1L;

    public OffersPanelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 43,
                includes, viewIdMap));
    }

    /**
     * Sets bit 0x1 only when fieldId equals the view-model id; for example a change to any other
     * field returns false and leaves the flags untouched, so no rebind follows from it.
     */
    private boolean onChangeViewModel(ShimmerPlaceholderBinding ViewModel, int fieldId) {
        if (fieldId == BindingVariables.viewModel) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared before the children run, so a change raised during the nested
        // passes sets a fresh bit and is not lost.
        synchronized(this) {
            dirtyFlags = 0L;
        }
        // executeBindingsOn runs each nested binding's pending work now, in the same pass, and not
        // on a later frame.
        ViewDataBinding.executeBindingsOn(offerItemBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferItemBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferSecondBinding);
        ViewDataBinding.executeBindingsOn(bulkOfferThirdBinding);
        ViewDataBinding.executeBindingsOn(defaultShimmer);
    }

    /**
     * Own flags are read under the lock; the five children are then checked outside it in order,
     * and the first one with pending work ends the scan with true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (offerItemBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferItemBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferSecondBinding.hasPendingBindings()) {
            return true;
        }
        if (bulkOfferThirdBinding.hasPendingBindings()) {
            return true;
        }
        if (defaultShimmer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 marks a full refresh, separate from bit 0x1, which onChangeViewModel sets;
            // either bit makes hasPendingBindings true.
            dirtyFlags = 0x2L;
        }
        // Each child is invalidated before requestRebind, so the scheduled pass finds all five
        // nested bindings dirty.
        offerItemBinding.invalidateAll();
        bulkOfferItemBinding.invalidateAll();
        bulkOfferSecondBinding.invalidateAll();
        bulkOfferThirdBinding.invalidateAll();
        defaultShimmer.invalidateAll();
        requestRebind();
    }

    /**
     * The owner is passed to the superclass first and then to every nested binding, so LiveData
     * used in the children observes the same lifecycle as the panel.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        offerItemBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferItemBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferSecondBinding.setLifecycleOwner(lifecycleOwner);
        bulkOfferThirdBinding.setLifecycleOwner(lifecycleOwner);
        defaultShimmer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the count of 1 given to the superclass; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ShimmerPlaceholderBinding) object, fieldId);
        }
        return false;

    }

    /**
     * Returns true for any id and value without storing it, so no variable reaches the nested
     * bindings through this call.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    private OffersPanelBinding(DataBindingComponent bindingComponent, View root,
       Object[] bindings) {
        // The 1 is the number of observed local fields. Arguments follow the superclass parameter
        // order, not slot order; for example the shimmer include from slot 7 is the sixth
        // argument, after slots 28, 9, 10, 2 and 8.
        super( bindingComponent , root , 1
        , (Barrier) bindings[28]
        , (ConstraintLayout) bindings[9]
        , (HPIconTextView) bindings[10]
        , (LinearLayout) bindings[2]
        , (ConstraintLayout) bindings[8]
        , (ShimmerPlaceholderBinding) bindings[7]
        , (HPImageView) bindings[27]
        , (HPIconTextView) bindings[22]
        , (HPTextView) bindings[23]
        , (HPTextView) bindings[17]
        , (HorizontalScrollView) bindings[21]
        , (LinearLayout) bindings[1]
        , (HPTextView) bindings[18]
        , (HPTextView) bindings[16]
        , (HPImageView) bindings[11]
        , (HPTextView) bindings[14]
        , (HPTextView) bindings[13]
        , (Barrier) bindings[19]
        , (Group) bindings[15]
        , (Space) bindings[20]
        , (Space) bindings[24]
        , (HPStepperView) bindings[25]
        , (HPTextView) bindings[12]
        , (HPTextView) bindings[26]
        , (View) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
                , (com.elsavo.app.hpuikit.atom.HPImageView) bindings[32]
                , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[33]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[34]
                , (android.widget.HorizontalScrollView) bindings[35]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[36]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[37]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[38]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[39]
                , (androidx.constraintlayout.widget.Group) bindings[40]
                , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[41]
                , (android.view.View) bindings[42]
        );
        // bodyLayout is a superclass field filled from the arguments above, so its tag can be
        // cleared only here, after super has returned.
        this.bodyLayout.setTag(null);
        // defaultShimmer comes from the superclass, so it can only be registered after super
        // returns.
        setContainedBinding(this.defaultShimmer);
        // Slot 0 is the inflated root; clearing its tag lets setRootTag below attach this binding
        // to it.
        this.rootLayout14 = (ConstraintLayout) bindings[0];
        this.rootLayout14.setTag(null);
        // Slots 3 and 4 come from the slot-1 include and are registered as contained, so the
        // superclass ties their lifecycle to this binding.
        this.offerItemBinding = (IconLabelBinding) bindings[3];
        setContainedBinding(this.offerItemBinding);
        this.bulkOfferItemBinding = (IconLabelBinding) bindings[4];
        setContainedBinding(this.bulkOfferItemBinding);
        // Slots 5 and 6 come from the slot-2 include, the two bulk offer items.
        this.bulkOfferSecondBinding = (ViewBulkOfferItemBinding) bindings[5];
        setContainedBinding(this.bulkOfferSecondBinding);
        this.bulkOfferThirdBinding = (ViewBulkOfferItemBinding) bindings[6];
        setContainedBinding(this.bulkOfferThirdBinding);
        this.detailsLayout.setTag(null);
        setRootTag(root);
        // Runs last, after every nested binding is stored, because invalidateAll calls into each
        // of them and would fail on a field that is still null.
        invalidateAll();
    }

}
