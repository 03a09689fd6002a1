/*
 * Binds the checkout-item layout: mapBindings walks the inflated tree once and fills a 41-slot
 * array with the root ConstraintLayout and forty id-mapped views, which the constructor casts and
 * passes to FilterOptionsBinding2 as typed fields. The layout holds a card with title texts, four
 * option rows each led by a checkbox, a summary block, a notice and two containers. A single
 * dirtyFlags word under the instance lock records whether a rebind is pending. invalidateAll sets
 * it and schedules a rebind, and executeBindings only clears it because nothing is bound by
 * expression.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;
import com.elsavo.app.hpuikit.atom.HPTextView;

import app.res.ViewIds;

public class CheckoutItemBinding extends FilterOptionsBinding2  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // View ids mapped to their index in the bindings array
    static {
        sIncludes = null;
        // Slot numbers are array indices: ViewIds.card at 1 ends up as bindings[1] and is cast to
        // MaterialCardView, while slot 0 is left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.card, 1);
        sViewsWithIds.put(ViewIds.cardContentLayout, 2);
        sViewsWithIds.put(ViewIds.cardTitle, 3);
        sViewsWithIds.put(ViewIds.cardSubtitle, 4);
        sViewsWithIds.put(ViewIds.cardDescription, 5);
        sViewsWithIds.put(ViewIds.cardDivider, 6);
        sViewsWithIds.put(ViewIds.firstOptionLayout, 7);
        sViewsWithIds.put(ViewIds.firstOptionCheckBox, 8);
        sViewsWithIds.put(ViewIds.firstOptionText, 9);
        sViewsWithIds.put(ViewIds.firstOptionValue, 10);
        sViewsWithIds.put(ViewIds.firstOptionLabel, 11);
        sViewsWithIds.put(ViewIds.firstOptionNote, 12);
        sViewsWithIds.put(ViewIds.secondOptionLayout, 13);
        sViewsWithIds.put(ViewIds.secondOptionCheckBox, 14);
        sViewsWithIds.put(ViewIds.secondOptionText, 15);
        sViewsWithIds.put(ViewIds.secondOptionNote, 16);
        sViewsWithIds.put(ViewIds.secondOptionValue, 17);
        sViewsWithIds.put(ViewIds.secondOptionLabel, 18);
        sViewsWithIds.put(ViewIds.thirdOptionLayout, 19);
        sViewsWithIds.put(ViewIds.thirdOptionCheckBox, 20);
        sViewsWithIds.put(ViewIds.thirdOptionText, 21);
        sViewsWithIds.put(ViewIds.thirdOptionDetailLayout, 22);
        sViewsWithIds.put(ViewIds.thirdOptionDetailIcon, 23);
        sViewsWithIds.put(ViewIds.thirdOptionDetailText, 24);
        sViewsWithIds.put(ViewIds.thirdOptionNote, 25);
        sViewsWithIds.put(ViewIds.fourthOptionLayout, 26);
        sViewsWithIds.put(ViewIds.fourthOptionCheckBox, 27);
        sViewsWithIds.put(ViewIds.fourthOptionTitle, 28);
        sViewsWithIds.put(ViewIds.fourthOptionSubtitle, 29);
        sViewsWithIds.put(ViewIds.fourthOptionDescription, 30);
        sViewsWithIds.put(ViewIds.fourthOptionStartTag, 31);
        sViewsWithIds.put(ViewIds.fourthOptionEndTag, 32);
        sViewsWithIds.put(ViewIds.summaryDivider, 33);
        sViewsWithIds.put(ViewIds.summaryLayout, 34);
        sViewsWithIds.put(ViewIds.summaryTitle, 35);
        sViewsWithIds.put(ViewIds.summarySubtitle, 36);
        sViewsWithIds.put(ViewIds.noticeImage, 37);
        sViewsWithIds.put(ViewIds.noticeText, 38);
        sViewsWithIds.put(ViewIds.contentContainer, 39);
        // The highest slot, 40, sets the array length of 41 used by the public constructor; adding
        // a view needs a new slot here and a matching size there.
        sViewsWithIds.put(ViewIds.extraContainer, 40);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding reads as pending from creation; the constructor then sets it to
     * 1 through invalidateAll.
     */
    private long dirtyFlags = -1;

    public CheckoutItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 41, sIncludes, sViewsWithIds));
    }

    private CheckoutItemBinding(androidx.databinding.DataBindingComponent component, @NonNull View root , Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order. For example,
        // bindings[17] (second option value) comes first and bindings[1] (the card) near the end.
        // Swapping two same-typed slots compiles but binds the wrong views, and a wrong cast
        // throws ClassCastException.
        super(component, root, 0, (HPTextView) bindings[17], (HPTextView) bindings[11],
        (HPTextView) bindings[10], (LinearLayout) bindings[39], (HPTextView) bindings[21],
        (ConstraintLayout) bindings[22], (AppCompatCheckBox) bindings[20], (ConstraintLayout) bindings[19],
        (HPTextView) bindings[25], (HPIconTextView) bindings[23], (HPTextView) bindings[24],
        (HPTextView) bindings[18], (HPTextView) bindings[15], (AppCompatCheckBox) bindings[14],
        (ConstraintLayout) bindings[13], (HPTextView) bindings[16], (HPImageView) bindings[37],
        (HPTextView) bindings[38], (LinearLayout) bindings[40], (HPTextView) bindings[36],
        (HPTextView) bindings[35], (ConstraintLayout) bindings[34], (View) bindings[33],
        (View) bindings[6], (HPTextView) bindings[5], (HPTextView) bindings[4],
        (HPTextView) bindings[3], (HPTextView) bindings[9], (AppCompatCheckBox) bindings[8],
        (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[2], (MaterialCardView) bindings[1],
        (HPTextView) bindings[12], (HPIconTextView) bindings[28], (HPIconTextView) bindings[29],
        (HPIconTextView) bindings[30], (AppCompatCheckBox) bindings[27], (ConstraintLayout) bindings[26],
        (HPIconTextView) bindings[31], (HPIconTextView) bindings[32]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears rootLayout's tag once mapping is done. setRootTag then links this binding to the
        // root view so it can be found from the view, and invalidateAll comes last so the first
        // rebind is requested only after every field is set.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings; apart from the
            // initial -1, only invalidateAll sets the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable (int variableId, Object variable) {
        // Accepts any variable id and reports it as handled without storing the value.
        return true;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
