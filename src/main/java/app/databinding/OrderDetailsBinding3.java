/*
 * Binds the order details screen, which mixes many direct views with nested layout bindings. The
 * public constructor maps the tree into a 67-slot array. The static includes place nested layouts
 * at slots 3 to 6 inside the containers at slots 1 and 2, and the id map places the remaining
 * views at slots 7 to 66. Execute, pending check, invalidate and lifecycle calls are each
 * forwarded to the same four contained bindings. onFieldChange handles local field 0 as an
 * OrderStatusBinding and records its changes in the dirty flags.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.molecule.HPRatingView;

import app.resources.BR;
import app.resources.LayoutIds;
import app.resources.ViewIds;

@SuppressWarnings("unchecked")
@SuppressLint("RestrictedApi")
public class OrderDetailsBinding3 extends RatingOrderBinding {

    @Nullable
    private static final IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    /**
     * Slot 1, the container of the includes at slots 3 and 6. It is kept here rather than in the
     * superclass.
     */
    @NonNull
    private final LinearLayoutCompat summaryLayout;
    /**
     * Slot 6 is cast to ActionRowBinding, even though the includes declare that slot as the refund
     * summary layout.
     */
    @NonNull
    private final ActionRowBinding orderStatusBinding;
    /**
     * Slot 4 is the first of two bindings for the same redirection tag layout.
     */
    @NonNull
    private final IconRowBinding5 redirectionTagFirst;
    /**
     * Slot 5 is the second instance of the redirection tag layout.
     */
    @NonNull
    private final IconRowBinding5 redirectionTagSecond;
    /**
     * Bit 0 (value 1) records a change reported for local field 0, and bit 1 (value 2) is set by
     * invalidateAll. The starting value of -1 sets both bits.
     */
    private long dirtyFlags = -1;
    static {
        // The array has 67 slots. Container slot 1 holds includes at slots 3 and 6, and container
        // slot 2 holds includes at slots 4 and 5. The layout ids tell mapBindings which binding
        // type to create for each slot.
        includes = new IncludedLayouts(67);
        includes.setIncludes(1, new String[]{"layout_order_details_order_status", "layout_order_details_refund_summary"}, new int[]{3, 6}, new int[]{LayoutIds.layout_order_details_order_status, LayoutIds.layout_order_details_refund_summary});
        // The same layout is listed twice, so each occurrence gets its own binding instance and
        // slot.
        includes.setIncludes(2, new String[]{"layout_order_details_redirection_tag", "layout_order_details_redirection_tag"}, new int[]{4, 5}, new int[]{LayoutIds.layout_order_details_redirection_tag, LayoutIds.layout_order_details_redirection_tag});
        viewIdMap = new SparseIntArray();
        // These views are found directly by id and numbered from 7 to 66 without gaps, after the
        // include slots. Changing a number here also means changing the cast that uses that slot.
        viewIdMap.put(ViewIds.ratingCard, 7);
        viewIdMap.put(ViewIds.ratingTitle, 8);
        viewIdMap.put(ViewIds.ratingAction, 9);
        viewIdMap.put(ViewIds.ratingDivider, 10);
        viewIdMap.put(ViewIds.ratingSubtitle, 11);
        viewIdMap.put(ViewIds.ratingView, 12);
        viewIdMap.put(ViewIds.billCard, 13);
        viewIdMap.put(ViewIds.billHeaderLayout, 14);
        viewIdMap.put(ViewIds.billTitle, 15);
        viewIdMap.put(ViewIds.billExpandIcon, 16);
        viewIdMap.put(ViewIds.billHeaderDivider, 17);
        viewIdMap.put(ViewIds.billHeaderSpace, 18);
        viewIdMap.put(ViewIds.itemTotalLabel, 19);
        viewIdMap.put(ViewIds.itemTotalValue, 20);
        viewIdMap.put(ViewIds.deliveryChargeLabel, 21);
        viewIdMap.put(ViewIds.deliveryChargeValue, 22);
        viewIdMap.put(ViewIds.discountLabel, 23);
        viewIdMap.put(ViewIds.discountValue, 24);
        viewIdMap.put(ViewIds.taxLabel, 25);
        viewIdMap.put(ViewIds.taxValue, 26);
        viewIdMap.put(ViewIds.packagingLabel, 27);
        viewIdMap.put(ViewIds.packagingValue, 28);
        viewIdMap.put(ViewIds.roundOffLabel, 29);
        viewIdMap.put(ViewIds.roundOffValue, 30);
        viewIdMap.put(ViewIds.totalLabel, 31);
        viewIdMap.put(ViewIds.totalValue, 32);
        viewIdMap.put(ViewIds.totalDivider, 33);
        viewIdMap.put(ViewIds.paidLabel, 34);
        viewIdMap.put(ViewIds.paidValue, 35);
        viewIdMap.put(ViewIds.refundLabel, 36);
        viewIdMap.put(ViewIds.refundValue, 37);
        viewIdMap.put(ViewIds.savingsLabel, 38);
        viewIdMap.put(ViewIds.savingsValue, 39);
        viewIdMap.put(ViewIds.invoiceLayout, 40);
        viewIdMap.put(ViewIds.downloadInvoiceLayout, 41);
        viewIdMap.put(ViewIds.downloadInvoiceText, 42);
        viewIdMap.put(ViewIds.billNote, 43);
        viewIdMap.put(ViewIds.supportCard, 44);
        viewIdMap.put(ViewIds.supportLayout, 45);
        viewIdMap.put(ViewIds.supportText, 46);
        viewIdMap.put(ViewIds.detailsDivider, 47);
        viewIdMap.put(ViewIds.detailsSpace, 48);
        viewIdMap.put(ViewIds.detailsTitle, 49);
        viewIdMap.put(ViewIds.orderIdValue, 50);
        viewIdMap.put(ViewIds.orderDateValue, 51);
        viewIdMap.put(ViewIds.deliveryDateValue, 52);
        viewIdMap.put(ViewIds.outletValue, 53);
        viewIdMap.put(ViewIds.outletIcon, 54);
        viewIdMap.put(ViewIds.paymentModeValue, 55);
        viewIdMap.put(ViewIds.paymentModeLabel, 56);
        viewIdMap.put(ViewIds.orderIdLabel, 57);
        viewIdMap.put(ViewIds.orderDateLabel, 58);
        viewIdMap.put(ViewIds.deliveryDateLabel, 59);
        viewIdMap.put(ViewIds.outletLabel, 60);
        viewIdMap.put(ViewIds.infoDivider, 61);
        viewIdMap.put(ViewIds.helpText, 62);
        viewIdMap.put(ViewIds.actionsLayout, 63);
        viewIdMap.put(ViewIds.actionsDivider, 64);
        viewIdMap.put(ViewIds.secondaryActionText, 65);
        viewIdMap.put(ViewIds.primaryActionText, 66);
    }

    public OrderDetailsBinding3(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, includes, viewIdMap));
    }

    /**
     * Only the all-properties notification (BR._all) is claimed. Example: from flags of 0, BR._all
     * sets bit 0, so the flags become 1 and hasPendingBindings turns true. Any other fieldId
     * returns false and leaves the flags as they are.
     */
    private boolean onSummaryChanged(OrderStatusBinding Summary, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are cleared under the lock before the children run. A change reported while
        // they run therefore sets a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // This binding has no expressions of its own. Each contained binding is asked to run its
        // own pending work, in a fixed order.
        ViewDataBinding.executeBindingsOn(contentView);
        ViewDataBinding.executeBindingsOn(redirectionTagFirst);
        ViewDataBinding.executeBindingsOn(redirectionTagSecond);
        ViewDataBinding.executeBindingsOn(orderStatusBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, then each of the four contained bindings, and
        // stops at the first one with work.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (contentView.hasPendingBindings()) {
            return true;
        }
        if (redirectionTagFirst.hasPendingBindings()) {
            return true;
        }
        if (redirectionTagSecond.hasPendingBindings()) {
            return true;
        }
        if (orderStatusBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 1. The children are invalidated as well, so a full rebind reaches
            // every nested layout.
            dirtyFlags = 2;
        }
        contentView.invalidateAll();
        redirectionTagFirst.invalidateAll();
        redirectionTagSecond.invalidateAll();
        orderStatusBinding.invalidateAll();
        // Schedules a single rebind of this binding after all the children are marked.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, matching the local field count of 1 in the constructor. Any
        // other id falls through and returns false.
        switch (localFieldId) {
            case 0:
                return onSummaryChanged((OrderStatusBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is reported as accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Contained bindings do not take the owner from their parent, so the owner is passed to
        // each of the four explicitly. Without this, the nested layouts would have no lifecycle
        // owner.
        super.setLifecycleOwner(lifecycleOwner);
        contentView.setLifecycleOwner(lifecycleOwner);
        redirectionTagFirst.setLifecycleOwner(lifecycleOwner);
        redirectionTagSecond.setLifecycleOwner(lifecycleOwner);
        orderStatusBinding.setLifecycleOwner(lifecycleOwner);
    }

    private OrderDetailsBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 reserves the observer slot that onFieldChange handles. The
        // casts are in superclass parameter order; slot 3, the first include under slot 1, goes in
        // as an OrderStatusBinding.
        super(bindingComponent, root, 1
                , (HPIconTextView) bindings[66]
                , (HPIconTextView) bindings[65]
                , (ConstraintLayout) bindings[0]
                , (HPIconTextView) bindings[52]
                , (HPIconTextView) bindings[59]
                , (HPIconTextView) bindings[57]
                , (HPIconTextView) bindings[50]
                , (ConstraintLayout) bindings[63]
                , (HPIconTextView) bindings[58]
                , (HPIconTextView) bindings[51]
                , (LinearLayoutCompat) bindings[2]
                , (OrderStatusBinding) bindings[3]
                , (ConstraintLayout) bindings[41]
                , (HPIconTextView) bindings[42]
                , (ConstraintLayout) bindings[40]
                , (HPIconTextView) bindings[21]
                , (HPIconTextView) bindings[28]
                , (ConstraintLayout) bindings[14]
                , (HPIconTextView) bindings[16]
                , (HPIconTextView) bindings[24]
                , (HPIconTextView) bindings[36]
                , (HPIconTextView) bindings[39]
                , (HPIconTextView) bindings[31]
                , (HPIconTextView) bindings[15]
                , (MaterialCardView) bindings[13]
                , (HPIconTextView) bindings[22]
                , (HPIconTextView) bindings[29]
                , (HPIconTextView) bindings[20]
                , (HPIconTextView) bindings[27]
                , (HPIconTextView) bindings[43]
                , (HPIconTextView) bindings[23]
                , (HPIconTextView) bindings[30]
                , (View) bindings[17]
                , (View) bindings[33]
                , (Space) bindings[18]
                , (HPIconTextView) bindings[35]
                , (HPIconTextView) bindings[38]
                , (HPIconTextView) bindings[34]
                , (HPIconTextView) bindings[37]
                , (HPIconTextView) bindings[19]
                , (HPIconTextView) bindings[26]
                , (HPIconTextView) bindings[25]
                , (HPIconTextView) bindings[32]
                , (ConstraintLayout) bindings[45]
                , (HPIconTextView) bindings[46]
                , (MaterialCardView) bindings[44]
                , (HPIconTextView) bindings[9]
                , (HPIconTextView) bindings[11]
                , (MaterialCardView) bindings[7]
                , (View) bindings[10]
                , (HPIconTextView) bindings[8]
                , (HPRatingView) bindings[12]
                , (View) bindings[64]
                , (View) bindings[47]
                , (View) bindings[61]
                , (Space) bindings[48]
                , (HPIconTextView) bindings[56]
                , (HPIconTextView) bindings[49]
                , (HPIconTextView) bindings[60]
                , (HPImageView) bindings[54]
                , (HPIconTextView) bindings[53]
                , (HPIconTextView) bindings[55]
                , (HPIconTextView) bindings[62]
        );
        // rootLayout is a superclass field. Its tag and the tags of the containers are cleared
        // because mapping no longer needs them.
        this.rootLayout.setTag(null);
        this.summaryLayout = (LinearLayoutCompat) bindings[1];
        this.summaryLayout.setTag(null);
        // Each include is registered with setContainedBinding, which records this binding as its
        // parent, so the include is rebound through this binding.
        this.orderStatusBinding = (ActionRowBinding) bindings[6];
        setContainedBinding(this.orderStatusBinding);
        this.redirectionTagFirst = (IconRowBinding5) bindings[4];
        setContainedBinding(this.redirectionTagFirst);
        this.redirectionTagSecond = (IconRowBinding5) bindings[5];
        setContainedBinding(this.redirectionTagSecond);
        // tabLayout is a superclass field, and its mapping tag is cleared here as well.
        this.tabLayout.setTag(null);
        // contentView, the contained binding held by the superclass, is registered in the same way
        // as the three includes above.
        setContainedBinding(this.contentView);
        setRootTag(root);
        // Marks this binding and all four children dirty and schedules the first pass.
        invalidateAll();
    }

}
