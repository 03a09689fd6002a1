/*
 * Binds a 51-slot layout that holds two nested offer-item bindings in slots 2 and 3, inside the
 * container view in slot 1. The constructor casts the mapped views for the superclass, keeps both
 * child bindings, registers them as contained and then invalidates everything. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass on to both children, so the
 * parent and its includes move together. The parent has no variables of its own and tracks only
 * one dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class BulkOfferBinding extends FragmentHpProductDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Covers slots 4 to 50. Slots 0 to 3 are absent because 0 is the root, 1 is the view holding
     * the includes, and 2 and 3 hold the included bindings.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        // 51 equals the count passed to mapBindings below, so the include slots 2 and 3 and parent
        // slot 1 index the same array.
        includes = new ViewDataBinding.IncludedLayouts(51);
        // two offer items are included at binding indexes 2 and 3 inside the view at index 1
        includes.setIncludes(1, new String[] {"view_bulk_offer_item", "view_bulk_offer_item"}, new int[] {2, 3}, new int[] {resources.LayoutIds.view_bulk_offer_item, resources.LayoutIds.view_bulk_offer_item});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(resources.ViewIds.toolbar, 4);
        viewsWithIds.put(resources.ViewIds.mediaPager, 5);
        viewsWithIds.put(resources.ViewIds.badgeLayout, 6);
        viewsWithIds.put(resources.ViewIds.badgeText, 7);
        viewsWithIds.put(resources.ViewIds.tagLayout, 8);
        viewsWithIds.put(resources.ViewIds.tagList, 9);
        viewsWithIds.put(resources.ViewIds.headlineText, 10);
        viewsWithIds.put(resources.ViewIds.subheadlineText, 11);
        viewsWithIds.put(resources.ViewIds.detailsLayout, 12);
        viewsWithIds.put(resources.ViewIds.highlightCard, 13);
        viewsWithIds.put(resources.ViewIds.highlightLayout, 14);
        viewsWithIds.put(resources.ViewIds.highlightText, 15);
        viewsWithIds.put(resources.ViewIds.statusText, 16);
        viewsWithIds.put(resources.ViewIds.statusLabel, 17);
        viewsWithIds.put(resources.ViewIds.noteText, 18);
        viewsWithIds.put(resources.ViewIds.noteLabel, 19);
        viewsWithIds.put(resources.ViewIds.noteValue, 20);
        viewsWithIds.put(resources.ViewIds.detailsBarrier, 21);
        viewsWithIds.put(resources.ViewIds.detailsBackground, 22);
        viewsWithIds.put(resources.ViewIds.detailsSpace, 23);
        viewsWithIds.put(resources.ViewIds.firstAttributeLabel, 24);
        viewsWithIds.put(resources.ViewIds.firstAttributeValue, 25);
        viewsWithIds.put(resources.ViewIds.attributeBarrier, 26);
        viewsWithIds.put(resources.ViewIds.secondAttributeLabel, 27);
        viewsWithIds.put(resources.ViewIds.secondAttributeValue, 28);
        viewsWithIds.put(resources.ViewIds.attributeGroup, 29);
        viewsWithIds.put(resources.ViewIds.addToCartView, 30);
        viewsWithIds.put(resources.ViewIds.bottomLayout, 31);
        viewsWithIds.put(resources.ViewIds.bottomText, 32);
        viewsWithIds.put(resources.ViewIds.noticeLayout, 33);
        viewsWithIds.put(resources.ViewIds.noticeText, 34);
        viewsWithIds.put(resources.ViewIds.disclaimerText, 35);
        viewsWithIds.put(resources.ViewIds.headerBarrier, 36);
        viewsWithIds.put(resources.ViewIds.mediaSpace, 37);
        viewsWithIds.put(resources.ViewIds.mediaLayout, 38);
        viewsWithIds.put(resources.ViewIds.headerDivider, 39);
        viewsWithIds.put(resources.ViewIds.mediaView, 40);
        viewsWithIds.put(resources.ViewIds.mediaTitle, 41);
        viewsWithIds.put(resources.ViewIds.mediaSubtitle, 42);
        viewsWithIds.put(resources.ViewIds.sectionDivider, 43);
        viewsWithIds.put(resources.ViewIds.descriptionLayout, 44);
        viewsWithIds.put(resources.ViewIds.descriptionTitle, 45);
        viewsWithIds.put(resources.ViewIds.footerDivider, 46);
        viewsWithIds.put(resources.ViewIds.descriptionToggle, 47);
        viewsWithIds.put(resources.ViewIds.descriptionWebView, 48);
        viewsWithIds.put(resources.ViewIds.bottomDivider, 49);
        viewsWithIds.put(resources.ViewIds.relatedList, 50);
    }

    /**
     * -1L sets every bit, so the binding reads as pending until executeBindings sets it to 0.
     */
    private long dirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Child bindings for the two offer items. This binding invalidates them, checks them for
     * pending work, runs them and hands them its lifecycle owner.
     */
    private final ViewBulkOfferItemBinding firstBulkOfferBinding;
    private final ViewBulkOfferItemBinding secondBulkOfferBinding;

    public BulkOfferBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        // Builds a 51-entry array: the root in slot 0, the included bindings in slots 2 and 3, and
        // the views listed in viewsWithIds in slots 4 to 50.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 51, includes, viewsWithIds));
    }
    private BulkOfferBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, Object[] bindings) {
        super(_bindingComponent, _root, 0
            , (com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2) bindings[30]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.Barrier) bindings[36]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[50]
            , (com.google.android.material.card.MaterialCardView) bindings[13]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[7]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[35]
            , (com.elsavo.app.utility.HPToolbarView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[19]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[16]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[15]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[25]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[47]
            , (android.webkit.WebView) bindings[48]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[45]
            , (androidx.viewpager2.widget.ViewPager2) bindings[5]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[17]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[24]
            , (com.elsavo.app.hpuikit.atom.HPTextView) bindings[27]
            , (androidx.constraintlayout.widget.Barrier) bindings[26]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[41]
            , (com.elsavo.app.hpuikit.organism.HPMediaView) bindings[40]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[43]
            , (android.view.View) bindings[46]
            , (android.view.View) bindings[49]
            , (android.widget.Space) bindings[23]
            , (android.widget.Space) bindings[37]
            , (androidx.constraintlayout.widget.Barrier) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.elsavo.app.hpuikit.atom.HPIconTextView) bindings[32]
            );
        // Clears the tag of bogoSection, a view field held by the superclass, in the same way the
        // root layout's tag is cleared below.
        this.bogoSection.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstBulkOfferBinding = (ViewBulkOfferItemBinding) bindings[2];
        // Registers this binding as the child's container, so a rebind the child requests is
        // routed through this parent.
        setContainedBinding(this.firstBulkOfferBinding);
        this.secondBulkOfferBinding = (ViewBulkOfferItemBinding) bindings[3];
        setContainedBinding(this.secondBulkOfferBinding);
        setRootTag(_root);
        // Has to come after both child fields are assigned, because invalidateAll calls into them
        // and would throw NullPointerException on an unset field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Both children are invalidated before requestRebind, so one executeBindings pass
        // refreshes the parent and both includes.
        firstBulkOfferBinding.invalidateAll();
        secondBulkOfferBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The parent's own flag is checked first. A clean parent still reports pending while
        // either child has work: dirtyFlags 0 with only the second child dirty falls through to
        // the second check and returns true.
        if (firstBulkOfferBinding.hasPendingBindings()) {
            return true;
        }
        if (secondBulkOfferBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, null included, stores nothing and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The same owner, null included, is handed to the superclass and then to each child, so
        // all three bindings share one lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        firstBulkOfferBinding.setLifecycleOwner(lifecycleOwner);
        secondBulkOfferBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The parent's flag is cleared first; then the first child's pending bindings run,
            // then the second's.
            this.dirtyFlags = 0;
        }
        executeBindingsOn(firstBulkOfferBinding);
        executeBindingsOn(secondBulkOfferBinding);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
